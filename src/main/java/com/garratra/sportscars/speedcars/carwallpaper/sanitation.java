/*
 * Holds public mutable String and long fields with no methods, so any code using it decides their
 * meaning and keeps them consistent.
 */
package com.garratra.sportscars.speedcars.carwallpaper;

public class sanitation {
    /**
     * Eight airmail strings in numbered pairs.
     */
    public String airmail11;
    public String airmail12;
    public String airmail21;
    public String airmail22;
    public String airmail31;
    public String airmail32;
    public String airmail41;
    public String airmail42;
    public String akron;
    public long cookbook;
    public long daring;
    public long hacker;
    public String islam;
    public String majority;
    public String recipes;
    public long retained;
    public long seymour;
}
