package su.ixneren.cosmetics.common.data;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * Эффект предмета, {@link CosmeticData#effect это}
 */
@NoArgsConstructor
@Accessors(fluent = true)
@Getter
public class CosmeticEffect {

    /**
     * В процентах по навыкам
     */
    private final Map<String, Integer> additionalSkillsPercent = new HashMap<>();

    /**
     * В процентах
     */
    private int additionalGoldPercent;

    /**
     * В процентах
     */
    private int additionalDamagePercent;

    /**
     * Добавочное максимальное здоровье
     */
    private double additionalMaxHealthValue;
}
