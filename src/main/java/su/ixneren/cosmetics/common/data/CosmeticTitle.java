/*
 * Holds one chat title: its id, prefix text, message and username colors, a visibility flag, a
 * display color and a receiving type. It reports the PREFIX category to CosmeticItem users. Lombok
 * supplies the getters, setters and toString, while the hand-written equals and hashCode compare
 * the id only.
 */
package su.ixneren.cosmetics.common.data;

import java.util.Objects;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CosmeticTitle implements CosmeticItem {

    /**
     * Shared no-argument instance whose id is null, so it equals any other title that also has a
     * null id.
     */
    public static final CosmeticTitle EMPTY = new CosmeticTitle();

    public String id;
    public String prefix;
    public String messageColor;
    public String usernameColor;
    public boolean visible;
    /**
     * Set to CosmeticData.DEFAULT_COLOR by this initializer in the no-argument case and by the two
     * shorter constructors.
     */
    public String color = CosmeticData.DEFAULT_COLOR;
    public String receivingType;

    public CosmeticTitle(String id, String prefix, String messageColor, String usernameColor, boolean visible) {
        this(id, prefix, messageColor, usernameColor, visible, CosmeticData.DEFAULT_COLOR, null);
    }

    public CosmeticTitle(String id, String prefix, String messageColor, String usernameColor, boolean visible, String receivingType) {
        this(id, prefix, messageColor, usernameColor, visible, CosmeticData.DEFAULT_COLOR, receivingType);
    }

    public CosmeticTitle(String id, String prefix, String messageColor, String usernameColor, boolean visible, String color, String receivingType) {
        this.id = id;
        this.prefix = prefix;
        this.messageColor = messageColor;
        this.usernameColor = usernameColor;
        this.visible = visible;
        this.color = color;
        this.receivingType = receivingType;
    }

    @Override
    public CosmeticCategoryType getCategory() {
        return CosmeticCategoryType.PREFIX;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CosmeticTitle that) {
            return Objects.equals(this.getId(), that.getId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }
}
