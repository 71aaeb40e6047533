/*
 * Maps each category to its cosmetics keyed by id. CosmeticRegistry.init reads this order to build
 * its indexes.
 */
package su.ixneren.cosmetics.common.config;

import java.util.LinkedHashMap;

import su.ixneren.config.api.annotation.Config;
import su.ixneren.cosmetics.common.data.CosmeticCategoryType;
import su.ixneren.cosmetics.common.data.CosmeticData;

@Config
@Config.Sync2Client
@Config.Directory("metacosmetics")
public class CosmeticsConfig {

    public LinkedHashMap<CosmeticCategoryType, LinkedHashMap<String, CosmeticData>> cosmetics = new LinkedHashMap<>();
}
