/*
 * Holds cosmetic groups keyed by id, synced to clients and stored under the metacosmetics
 * directory.
 */
package su.ixneren.cosmetics.common.config;

import java.util.LinkedHashMap;

import su.ixneren.config.api.annotation.Config;
import su.ixneren.cosmetics.common.data.CosmeticGroupData;

@Config
@Config.Sync2Client
@Config.Directory("metacosmetics")
public class CosmeticGroupsConfig {

    public LinkedHashMap<String, CosmeticGroupData> groups = new LinkedHashMap<>();

}
