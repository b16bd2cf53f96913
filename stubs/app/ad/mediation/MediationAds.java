// Stand-in for AppLovin's mediated-ad types, named by the copied AppLovin code in app/ad/overlay.
package app.ad.mediation;

public class MediationAds {
    /** A mediated ad that can describe itself. */
    public interface AdInfoSource {
        String getNetworkName();
    }
}
