// Stand-in for Facebook Audience Network, which is not rebuilt here: what a listener is handed.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
