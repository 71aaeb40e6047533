package su.ixneren.cosmetics.common.data;

import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Кнопка в {@link CosmeticReceivingType}
 */
@Getter
@NoArgsConstructor
public class CosmeticReceivingButton {

    /**
     * Текст на кнопке
     */
    private String text = "Заблокировано";

    /**
     * Цвет текста кнопки
     */
    private String textColor = "#FFFFFF";

    /**
     * Стиль кнопки
     */
    private Style style = Style.GOLD;

    /**
     * Включена ли кнопка
     */
    private boolean enabled;

    /**
     * Команда на выполнение
     */
    private String command = "";

    public enum Style {
        GOLD,
        SUCCESS,
        PRIMARY,
        PURPLE,
        STEEL
    }

    /**
     * Style is not a parameter, so it stays GOLD. The no-argument form also leaves the button
     * disabled.
     */
    public CosmeticReceivingButton(String text, String textColor, boolean enabled, String command) {
        this.text = text;
        this.textColor = textColor;
        this.enabled = enabled;
        this.command = command;
    }
}
