// Stand-in for the ad library's settings: only the fields that MainActivity sets.
package unnamed;

public class AdConfig {
    public String admobBannerId;
    public String facebookBannerId;
    public String bannerAppId;
    public String admobInterstitialId;
    public String facebookInterstitialId;
    public String interstitialAppId;
    public String extraParam1;
    public String extraParam2;
    public int priority1;
    public int priority2;
    public int priority3;
}
