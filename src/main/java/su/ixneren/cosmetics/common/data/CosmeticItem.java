/*
 * Accessors shared by cosmetic items. CosmeticData implements them from its config fields.
 */
package su.ixneren.cosmetics.common.data;

/**
 * Общий интерфейс косметических предметов
 */
public interface CosmeticItem {
    boolean isVisible();

    String getId();

    String getColor();

    String getReceivingType();

    CosmeticCategoryType getCategory();
}
