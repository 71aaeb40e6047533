package su.ixneren.cosmetics.common.data;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;

import su.ixneren.component.mson.api.annotation.Mson;

/**
 * Тип получения предмета и данные для его отображения
 */
@Getter
@NoArgsConstructor
public class CosmeticReceivingType {

    /**
     * id объекта
     */
    @Mson.ObjectId
    private String id;

    /**
     * Это имя типа получения
     */
    private String name;

    /**
     * Описание типа получения
     */
    private List<String> description = new ArrayList<>();

    /**
     * Иконка описания
     */
    private String descriptionIcon = "metacosmetics:textures/gui/lock_white.png";

    /**
     * Цвет иконки описания, null не окрашивать
     */
    private String descriptionColor;

    /**
     * Надо ли показывать описание разблокированной косметики
     */
    private boolean showDescriptionWhenUnlocked;

    /**
     * Кнопка в описании
     */
    private CosmeticReceivingButton button;

    /**
     * descriptionIcon keeps its lock texture default, and showDescriptionWhenUnlocked stays false.
     */
    public CosmeticReceivingType(
        String id,
        String name,
        List<String> description,
        String descriptionColor,
        CosmeticReceivingButton button
    ) {
        this.id = id;
        this.name = name;
        // The given list replaces the default empty list, so a null argument leaves description
        // null.
        this.description = description;
        this.descriptionColor = descriptionColor;
        this.button = button;
    }
}
