/*
 * Lists the cosmetic slots and maps each to its lowercase name, so of("pet") gives PET, while
 * of("Pet") or of(null) give null.
 */
package su.ixneren.cosmetics.common.data;

import lombok.Getter;
import lombok.experimental.Accessors;

@Accessors(fluent = true)
@Getter
public enum CosmeticType {
    /**
     * The declaration order sets the ordinal byte the packet serializer sends, from HEAD 0 to PET
     * 3.
     */
    HEAD, BODY, FLOORS, PET;

    public static final CosmeticType[] VALUES = values();

    private final String id = this.name().toLowerCase();

    public static CosmeticType of(String id) {
        for (CosmeticType value : VALUES) {
            if (value.id.equals(id)) {
                return value;
            }
        }

        return null;
    }
}
