/*
 * Holds a public long and a sanitation reference, with no behaviour.
 */
package com.garratra.sportscars.speedcars.carwallpaper;

public class delete
{
  public long normalized;
  public sanitation partly;
}
