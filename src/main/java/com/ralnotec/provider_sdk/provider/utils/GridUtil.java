/*
 * Turns each tile of a gRPC grid response into an SDKGridItem with the tile's display name,
 * description, icon URL and deep link, keeping the response's order.
 */
package com.ralnotec.provider_sdk.provider.utils;

import com.ralnotec.sdk.model.SDKGridItem;
import com.torbetra.commonservice.proto.messages.GetGridListResponse;
import com.torbetra.commonservice.proto.messages.TileInfo;

import java.util.ArrayList;
import java.util.List;

/** The landing grid as the partner app receives it: one item a tile, in order. */
public final class GridUtil {
    private GridUtil() {}

    public static List<SDKGridItem> convertGrpcResponseToJson(GetGridListResponse response) {
        List<SDKGridItem> items = new ArrayList<>();
        for (int i = 0; i < response.getTileCount(); i++) {
            TileInfo tile = response.getTile(i);
            SDKGridItem item = new SDKGridItem();
            // position is the tile's index in the response, so the first tile gets 0; a response
            // with no tiles gives an empty list.
            item.position = i;
            item.displayName = tile.getDisplayName();
            item.description = tile.getDescription();
            item.iconUrl = tile.getIconUrl();
            item.deepLink = tile.getDeepLink();
            items.add(item);
        }
        return items;
    }
}
