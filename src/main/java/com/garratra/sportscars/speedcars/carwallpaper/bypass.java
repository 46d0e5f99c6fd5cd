/*
 * Parses a comma-separated settings string into six long thresholds plus a keyword and a url,
 * which amitiyoti hands to the resets gating calls. Spaces are stripped from every entry before
 * parsing. When there are fewer than eight entries, or any of the first six is not a long, every
 * number becomes 0 and both strings become empty.
 */
package com.garratra.sportscars.speedcars.carwallpaper;

public class bypass {

    long limitA;
    long extraValue;
    long limitB;
    long idOne;
    long delayFactor;
    long flagValue;
    String keyword;
    String url;

    // Parses a comma-separated list of at least eight values; anything else gives zeros and empty strings
    public bypass(String settingString){
        String[] settings = settingString.split(",");
        // Entries after the eighth are ignored; for example, " 3, 1,5,7,0,2,Kw,u" gives limitA 3,
        // extraValue 1, limitB 5, idOne 7, delayFactor 1 (raised from 0), flagValue 2, keyword
        // "kw" and url "u".
        if (settings.length > 7 )
        {
            if (isNumeric(settings[0].replace(" ", "")) && isNumeric(settings[1].replace(" ", ""))
                    && isNumeric(settings[2].replace(" ", ""))
                    && isNumeric(settings[3].replace(" ", "")) && isNumeric(settings[4].replace(" ", ""))
                    && isNumeric(settings[5].replace(" ", "")) )
            {
                limitA = Long.parseLong(settings[0].replace(" ", ""));
                extraValue = Long.parseLong(settings[1].replace(" ", ""));
                limitB = Long.parseLong(settings[2].replace(" ", ""));
                idOne = Long.parseLong(settings[3].replace(" ", ""));
                delayFactor = Long.parseLong(settings[4].replace(" ", ""));
                // Parsed values below 1 are raised to 1, while the invalid-input branches leave
                // delayFactor at 0.
                if (delayFactor<1) { delayFactor = 1; }

                flagValue = Long.parseLong(settings[5].replace(" ", ""));
                keyword = settings[6].replace(" ", "").toLowerCase();

                url = settings[7].replace(" ", ""); }
            else { limitA = 0;
                extraValue = 0;
                limitB = 0;
                idOne = 0;
                delayFactor = 0;

                flagValue = 0;
                keyword = "";

                url = ""; } }
        else
        { limitA = 0;
            extraValue = 0;
            limitB = 0;
            idOne = 0;
            delayFactor = 0;

            flagValue = 0;
            keyword = "";
            url = ""; } }

    /**
     * Accepts whatever Long.parseLong accepts, including a leading sign such as "-3", and rejects
     * empty text and values outside the long range.
     */
    public boolean isNumeric(String value) {
        try {
            Long.parseLong(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
