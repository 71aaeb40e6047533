package su.ixneren.cosmetics.common.data;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;

import su.ixneren.component.mson.api.annotation.Mson;

/**
 * Дата косметики, приходит с конфика
 */
@Getter
@NoArgsConstructor
public class CosmeticData implements CosmeticItem {

    public static final String DEFAULT_COLOR = "#832BFF";

    /**
     * id косметики
     */
    @Mson.ObjectId
    private String id;

    /**
     * Имя, показываемое пользователям, {@link #id} если не задано
     */
    private String name;

    /**
     * Цвет текста предмета
     */
    private String color = DEFAULT_COLOR;

    /**
     * Тип получения. см. {@link CosmeticReceivingType}
     */
    private String receivingType;

    /**
     * Количество тиров. МИНИМУМ 1.
     */
    private int tiers;

    /**
     * Адрес текстуры иконки
     */
    private String icon;

    /**
     * Скрыт ли предмет
     */
    private boolean hidden;

    /**
     * Скины по тирам.
     *
     * @apiNote Могут быть повторяющиеся скины для разных тиров
     */
    private LinkedHashMap<Integer, List<String>> skins;

    /**
     * Описание предмета
     */
    private List<String> description;

    /**
     * Если предмет имеет эффект
     */
    private CosmeticEffect effect;

    /**
     * Transient, so not part of the config data. These fields are set only by init0 and stay null
     * until the registry has run.
     */
    private transient CosmeticCategoryType category;
    private transient CosmeticType type;

    /**
     * @return виден ли предмет
     */
    @Override
    public boolean isVisible() {
        return !hidden;
    }

    /**
     * Только внутренниее нужды
     *
     * @param category категория рендер объекта
     */
    public void init0(CosmeticCategoryType category) {
        this.category = category;
        this.type = category.getType();
    }

    /**
     * Name and receivingType stay unset and color keeps DEFAULT_COLOR. The tiers value is stored
     * as given, without the minimum of 1 being checked.
     */
    public CosmeticData(String id, int tiers, String icon, boolean hidden, LinkedHashMap<Integer, List<String>> skins, List<String> description, CosmeticEffect effect) {
        this.id = id;
        this.tiers = tiers;
        this.icon = icon;
        this.hidden = hidden;
        this.skins = skins;
        this.description = description;
        this.effect = effect;
    }

    /**
     * An empty name counts as unset, the same as null.
     */
    public String getName() {
        return this.name != null && !this.name.isEmpty() ? this.name : this.id;
    }

    /**
     * Never returns null. A missing skins map or a missing tier both give an empty list.
     */
    public List<String> getSkins(int tier) {
        if (skins == null) return Collections.emptyList();
        return skins.getOrDefault(tier, Collections.emptyList());
    }
}
