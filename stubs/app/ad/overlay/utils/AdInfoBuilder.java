// Stand-in for AppLovin's ad-info text builder, named by the copied AppLovin code in
// app/ad/overlay: one "name: value" line per entry.
package app.ad.overlay.utils;

import app.ad.mediation.MediationAds.AdInfoSource;
import app.ad.overlay.ads.AdObject;

public class AdInfoBuilder {
    private final StringBuilder text = new StringBuilder();

    public AdInfoBuilder addEntry(String name, Object value, String suffix) {
        text.append(name).append(": ").append(value).append(suffix).append('\n');
        return this;
    }

    public AdInfoBuilder addAdDetails(AdObject ad) {
        return addEntry("Ad ID", ad.adId, "");
    }

    public AdInfoBuilder addAdProperties(AdObject ad) {
        return addEntry("Ad Type", ad.getType(), "");
    }

    public AdInfoBuilder addMediatedAdDetails(AdInfoSource ad) {
        return addEntry("Network", ad.getNetworkName(), "");
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
