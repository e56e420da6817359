// Stand-in for the ad service's SDK (com.facebook.ads, not served): an ad that reports to a listener.
package com.facebook.ads;

public interface Ad {
}
