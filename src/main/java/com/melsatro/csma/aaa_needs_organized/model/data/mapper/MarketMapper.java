/*
 * Converts service-side markets into app Market objects, either one at a time or as a list,
 * through one shared stateless instance.
 */
package com.melsatro.csma.aaa_needs_organized.model.data.mapper;

import com.melsatro.csma.aaa_needs_organized.model.data.Market;

import java.util.ArrayList;
import java.util.List;

public final class MarketMapper {
    public static final MarketMapper INSTANCE = new MarketMapper();

    private MarketMapper() {
    }
    /**
     * Copies only the id, the description and the time zone.
     */
    public Market map(com.melsatro.csma.services.data.msi.models.Market model) {
        return new Market(model.getId(),
                                  model.getDescription(),
                                  model.getTimezone());
    }

    /**
     * Maps each element in input order through the single-item overload. An empty input gives an
     * empty list.
     */
    public List<Market> map(List<com.melsatro.csma.services.data.msi.models.Market> models) {
        final List<Market> markets = new ArrayList<>();
        for (com.melsatro.csma.services.data.msi.models.Market marketModel : models) {
            final Market market = map(marketModel);
            markets.add(market);
        }

        return markets;
    }
}
