package su.ixneren.cosmetics.common.data;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;

import su.ixneren.component.mson.api.annotation.Mson;

/**
 * Дата группы косметики, приходит с конфика
 */
@Getter
@NoArgsConstructor
public class CosmeticGroupData {

    /**
     * id группы
     */
    @Mson.ObjectId
    private String id;

    /**
     * Имя, показываемое пользователям, {@link #id} если не задано
     */
    private String name;

    /**
     * Список id - объектов
     */
    private List<String> cosmetics = new ArrayList<>();

    /**
     * An empty name counts as unset, the same as null, so the id is shown instead.
     */
    public String getName() {
        return this.name != null && !this.name.isEmpty() ? this.name : this.id;
    }
}
