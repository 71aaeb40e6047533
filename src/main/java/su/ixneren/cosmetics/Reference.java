/*
 * Holds the mod's shared constant strings: its identity and version, its dependencies, the mixin
 * config file name and the resource prefix.
 */
package su.ixneren.cosmetics;

public class Reference {

    public static final String MOD_ID = "metacosmetics";
    public static final String MOD_NAME = "MetaCosmetics";
    public static final String VERSION = "1.0.0";
    public static final String MOD_GROUP = "su.ixneren.cosmetics";
    /**
     * Forge dependency syntax: both listed mods must be present and must load before this one.
     */
    public static final String DEPENDENCIES = "required-after:metalib;required-after:forgestartermod";

    public static final String MIXIN_CONFIG = "mixins.metacosmetics.json";
    public static final String RESOURCE_PREFIX = "metacosmetics:";

    private Reference() {
    }
}
