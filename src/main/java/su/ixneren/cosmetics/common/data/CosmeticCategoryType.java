/*
 * Each category has a display name and a CosmeticType. PREFIX has no type, so CosmeticData.init0
 * leaves the type null for prefix items.
 */
package su.ixneren.cosmetics.common.data;

import lombok.Getter;

/**
 * Категория косметического предмета
 */
@Getter
public enum CosmeticCategoryType {
    HEAD("Голова", CosmeticType.HEAD),
    BACK("Спина", CosmeticType.BODY),
    PET("Питомец", CosmeticType.PET),
    AURA("Аура", CosmeticType.FLOORS),
    PREFIX("Префикс", null);

    CosmeticCategoryType(String name, CosmeticType cosmeticType) {
        this.name = name;
        this.type = cosmeticType;
    }

    private final String name;
    private final CosmeticType type;
}
