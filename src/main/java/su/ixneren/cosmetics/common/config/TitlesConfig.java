/*
 * Holds the title list, synced to clients, with three example titles as defaults. Their receiving
 * types refer to ids defined in CosmeticReceivingTypesConfig.
 */
package su.ixneren.cosmetics.common.config;

import java.util.List;

import su.ixneren.common.util.ArrayUtils;
import su.ixneren.config.api.annotation.Config;
import su.ixneren.cosmetics.common.data.CosmeticTitle;

@Config
@Config.Sync2Client
@Config.Directory("metacosmetics")
public class TitlesConfig {

    public List<CosmeticTitle> titles = ArrayUtils.createArrayList(
        new CosmeticTitle("example1", "#004B23-3FE69BСчастливчик1", "#004B23", "#3FE69B", true, "#3FE69B", "battlepass"),
        new CosmeticTitle("example2", "#004B23-3FE69BСчастливчик2", "#004B23", "#3FE69B", true, "#3FE69B", "past_seasons"),
        new CosmeticTitle("example3", "#004B23-3FE69BСчастливчик3", "#004B23", "#3FE69B", false, "#3FE69B", "past_seasons")
    );

    /**
     * Scans the list in order and returns the first title whose id equals the argument. A null
     * argument or an unknown id returns null.
     */
    public CosmeticTitle findTitleById(String id) {
        for (CosmeticTitle title : this.titles) {
            if (title.id.equals(id)) return title;
        }
        return null;
    }
}
