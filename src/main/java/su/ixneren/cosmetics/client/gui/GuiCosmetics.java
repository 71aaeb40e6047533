/*
 * Builds the cosmetics screen: a preview area on the left with a player model, rotation arrows and
 * a details panel, and a fixed-width scrollable panel on the right with tabs and grids of cosmetic
 * and title cards. Clicking a card changes selectedDetails, selectedVariant and selectedTitleId
 * through selectCosmetic, selectTitle or clearSelection, and each of these rebuilds
 * previewCosmetics from the stored active cosmetics plus the selection. Most visuals read these
 * fields lazily through suppliers and onMiscalculation callbacks, so changing the fields is enough
 * to restyle them. updateState swaps the unlocked sets and invalidates tabContent and tierPanel,
 * which exist only after createContent has run. The action button either sends an update packet to
 * the server or runs the command of the item's receiving type.
 */
package su.ixneren.cosmetics.client.gui;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;

import su.ixneren.component.ComponentHelper;
import su.ixneren.cosmetics.client.gui.element.CosmeticModelElement;
import su.ixneren.cosmetics.client.gui.element.CosmeticPlayerElement;
import su.ixneren.cosmetics.common.CosmeticRegistry;
import su.ixneren.cosmetics.common.config.CosmeticGroupsConfig;
import su.ixneren.cosmetics.common.config.CosmeticReceivingTypesConfig;
import su.ixneren.cosmetics.common.config.TitlesConfig;
import su.ixneren.cosmetics.common.data.ActiveCosmetic;
import su.ixneren.cosmetics.common.data.CosmeticCategoryType;
import su.ixneren.cosmetics.common.data.CosmeticData;
import su.ixneren.cosmetics.common.data.CosmeticGroupData;
import su.ixneren.cosmetics.common.data.CosmeticItem;
import su.ixneren.cosmetics.common.data.CosmeticReceivingButton;
import su.ixneren.cosmetics.common.data.CosmeticReceivingType;
import su.ixneren.cosmetics.common.data.CosmeticTitle;
import su.ixneren.cosmetics.common.data.CosmeticType;
import su.ixneren.cosmetics.common.packet.C2SUpdateActiveCosmetic;
import su.ixneren.cosmetics.common.packet.C2SUpdateActiveTitle;
import su.ixneren.cosmetics.common.storage.CosmeticsStorage;
import su.ixneren.metaui.animation.scroll.ScrollState;
import su.ixneren.metaui.element.ButtonElement;
import su.ixneren.metaui.element.ElementList;
import su.ixneren.metaui.element.FixedSizeElement;
import su.ixneren.metaui.element.GridElement;
import su.ixneren.metaui.element.ImageElement;
import su.ixneren.metaui.element.TextElement;
import su.ixneren.metaui.element.VariantElement;
import su.ixneren.metaui.element.api.Element;
import su.ixneren.metaui.factory.ButtonFactory;
import su.ixneren.metaui.factory.ElementListFactory;
import su.ixneren.metaui.factory.FixedSizeFactory;
import su.ixneren.metaui.factory.GridFactory;
import su.ixneren.metaui.factory.ImageFactory;
import su.ixneren.metaui.factory.TextFactory;
import su.ixneren.metaui.factory.TooltipFactory;
import su.ixneren.metaui.factory.VariantFactory;
import su.ixneren.metaui.font.FontSettings;
import su.ixneren.metaui.font.ShadowType;
import su.ixneren.metaui.gui.MetaUiGui;
import su.ixneren.metaui.misc.Color;
import su.ixneren.metaui.misc.GradientDirection;
import su.ixneren.metaui.misc.PositionType;
import su.ixneren.metaui.misc.Positioning;
import su.ixneren.metaui.misc.rect.EllipseRect;
import su.ixneren.metaui.misc.rect.NoEdgeRect;
import su.ixneren.metaui.misc.rect.Rect;
import su.ixneren.metaui.scale.ScaleManager;
import su.ixneren.metaui.scale.ScaleSize;
import su.ixneren.metaui.scale.ScaleValue;
import su.ixneren.metaui.style.ButtonFrameStyle;
import su.ixneren.metaui.style.TooltipStyle;
import su.ixneren.metaui.util.ColorUtils;
import su.ixneren.metaui.util.MinecraftUtils;

public class GuiCosmetics extends MetaUiGui {

    /**
     * Style for the selected tier button only: SHADOW with its own background and border.
     * Unselected tiers use plain ButtonFactory.SHADOW (see elementTierButton).
     */
    private static final ButtonFrameStyle BUTTON_TIER_STYLE = ButtonFactory.SHADOW.toBuilder()
        .background(-15525363)
        .border(-1)
        .build();

    /**
     * Side of the square icon area inside each card. createCard wraps it in a 180-unit frame, and
     * the title card fits its prefix font to this width.
     */
    private static final int CARD_SIZE = 160;
    /**
     * Fixed width of the right-hand catalog panel. The preview on the left takes the remaining
     * width through weight(1).
     */
    private static final int PANEL_WIDTH = 861;

    private static final String LOCK_TEXTURE = "metacosmetics:textures/gui/lock_white.png";
    private static final String TITLE_TEXTURE = "metacosmetics:textures/gui/title_card.png";
    private static final String ROTATION_ARROW_TEXTURE = "metacosmetics:textures/gui/rotation_arrow.png";

    /**
     * Both sets are private copies. updateState refills them in place, so lambdas built earlier
     * keep seeing the current contents. cosmeticsUnlocked is checked with item ids
     * (isUnlocked(CosmeticItem)) and with variant unlock keys (isUnlocked(ActiveCosmetic)).
     */
    private final Set<String> cosmeticsUnlocked;
    private final Set<String> titlesUnlocked;

    /**
     * The same map instance is handed to CosmeticPlayerElement in elementPreview.
     * updatePreviewCosmetics therefore clears and refills it rather than replacing it, so the
     * model keeps reading the live map.
     */
    private final Map<CosmeticType, ActiveCosmetic> previewCosmetics = new EnumMap<>(CosmeticType.class);

    /**
     * cosmeticsScroll drives the right panel viewport and is reset on a tab change. tiersScroll
     * drives the tier button row and is reset only when the selection moves to a different item.
     */
    private final ScrollState cosmeticsScroll = ScrollState.create();
    private final ScrollState tiersScroll = ScrollState.create();

    private Tab selectedTab = Tab.CATALOG;

    /**
     * Both stay null until createContent and elementPreview run, which is why updateState checks
     * them before invalidating.
     */
    private VariantElement<Tab> tabContent;
    private VariantElement<CosmeticItem> tierPanel;

    /**
     * Variant (tier and skin) of the selected CosmeticData, used for the preview and for
     * equipping. It is null while a title or nothing is selected.
     */
    private ActiveCosmetic selectedVariant;

    /**
     * activeTitleId is the equipped title, with an empty id stored as null. selectedTitleId is the
     * title being previewed while a title card is selected.
     */
    private String activeTitleId;
    private String selectedTitleId;
    /**
     * Item whose details panel is shown. It is compared by reference everywhere (==), so it must
     * be the same instance the cards were built from.
     */
    private CosmeticItem selectedDetails;

    /**
     * Starts with the stored active cosmetics as the preview. The first one whose id resolves in
     * the registry becomes the selection. If none resolves, the title named by selectedTitleId
     * becomes the selection instead.
     */
    public GuiCosmetics(Set<String> cosmeticsUnlocked, Set<String> titlesUnlocked, String selectedTitleId) {
        this.cosmeticsUnlocked = new HashSet<>(cosmeticsUnlocked);
        this.titlesUnlocked = new HashSet<>(titlesUnlocked);
        activeTitleId = normalizeTitleId(selectedTitleId);
        this.selectedTitleId = activeTitleId;
        previewCosmetics.putAll(CosmeticsStorage.get(Minecraft.func_71410_x().field_71439_g).active());

        // EnumMap iterates in enum ordinal order, so the first resolvable entry belongs to the
        // lowest-ordinal CosmeticType.
        selectedDetails = previewCosmetics.values().stream()
            .map(active -> CosmeticRegistry.instance().get(active.id()))
            .filter(Objects::nonNull)
            .findFirst()
            .orElse(null);

        // The selected variant starts as the stored active entry, so the preview and the tier
        // buttons show exactly what is equipped.
        if (selectedDetails instanceof CosmeticData cosmetic) {
            selectedVariant = previewCosmetics.get(cosmetic.getType());
        }

        if (selectedDetails == null) {
            selectedDetails = ComponentHelper.get(TitlesConfig.class).findTitleById(this.selectedTitleId);
        }
    }

    // Roman numeral for the tier
    private static String formatTier(int tier) {
        // Greedy subtraction over descending values, with the paired subtractive forms (900, 400,
        // 90, 40, 9, 4) listed. Example: 14 takes X (remaining 4), then IV, giving "XIV". A tier
        // of 0 or below never enters the loop and yields an empty string.
        int[] values = {
            1000,
            900,
            500,
            400,
            100,
            90,
            50,
            40,
            10,
            9,
            5,
            4,
            1
        };
        String[] numerals = {
            "M",
            "CM",
            "D",
            "CD",
            "C",
            "XC",
            "L",
            "XL",
            "X",
            "IX",
            "V",
            "IV",
            "I"
        };

        StringBuilder label = new StringBuilder();
        for (int index = 0; index < values.length; index++) {
            while (tier >= values[index]) {
                label.append(numerals[index]);
                tier -= values[index];
            }
        }

        return label.toString();
    }

    /**
     * Only an exact "#RRGGBB" string is parsed. Examples: "#ff8800" is accepted, while "#f80",
     * "ff8800", "#FF8800AA" or null all return the fallback.
     */
    private static int parseColor(String value, int fallback) {
        if (value != null && value.matches("#[0-9a-fA-F]{6}")) {
            return Color.hex(value);
        }

        return fallback;
    }

    /**
     * Uses the item's own color when it is valid, otherwise CosmeticData.DEFAULT_COLOR. This value
     * tints panels, tooltips and the preview lights.
     */
    private static int cosmeticColor(CosmeticItem item) {
        return parseColor(item.getColor(), Color.hex(CosmeticData.DEFAULT_COLOR));
    }

    /**
     * Maps an empty id to null, so "no title" has a single representation and
     * title.getId().equals(activeTitleId) cannot match an empty id.
     */
    private static String normalizeTitleId(String titleId) {
        return titleId == null || titleId.isEmpty() ? null : titleId;
    }

    /**
     * Wraps content at full parent width with two layers: a dark fill lightly blended with the
     * color at 80% alpha, then a pixelated nine-slice frame tinted with the color at 10% alpha.
     */
    private static Element<?> frameCosmeticPanel(Element<?> content, int color) {
        return FixedSizeFactory.content(content, Positioning.start())
            .matchParentWidth()
            .highlight(Rect.noEdge(Color.argb(ColorUtils.blendColor(-16777216, color, 0.05F), 0.8F), 5))
            .highlight(Rect.nineSlice(
                "metacosmetics:textures/gui/tier_panel.png",
                715,
                200,
                35,
                35,
                35,
                35
            ).pixelated(true).color(Color.argb(color, 0.1F)));
    }

    /**
     * Header row of two weighted bars around the text. Both bars have weight 1, so they split the
     * leftover width evenly and center the label. The content follows 25 units below.
     */
    private static Element<?> createCategory(String text, Element<?> content) {
        return ElementListFactory.vertical(25)
            .matchParentWidth()
            .add(
                ElementListFactory.horizontal(18)
                    .add(
                        FixedSizeFactory.size(5).weight(1)
                            .highlight(Rect.full(Color.argb(12963310, 0.1F))),
                        TextFactory.text(
                            text,
                            TextFactory.upheavalPro(),
                            40
                        ).color(Color.argb(12963310, 0.7F)),
                        FixedSizeFactory.size(5).weight(1)
                            .highlight(Rect.full(Color.argb(12963310, 0.1F)))
                    )
                    .matchParentWidth(),
                content
            );
    }

    /**
     * Full-width block 180 units tall holding a single line of text. Used when a tab has no items.
     */
    private static Element<?> elementMessage(String text) {
        return FixedSizeFactory.size(0, 180)
            .matchParentWidth()
            .content(
                TextFactory.text(
                    text,
                    TextFactory.five(),
                    24
                ).color(-1278882322)
            );
    }

    /**
     * True only if at least one non-default skin of the given tier is unlocked. The default
     * variant is not counted, so a tier whose only unlocked entry is the default returns false,
     * and the skin context menu is then hidden.
     */
    private boolean canChangeSkin(CosmeticData cosmetic, int tier) {
        for (String skin : cosmetic.getSkins(tier)) {
            if (skin == null || skin.isEmpty() || "default".equals(skin)) {
                continue;
            }

            if (isUnlocked(new ActiveCosmetic(cosmetic.getId(), tier, skin))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Replaces the unlocked sets and the equipped title without touching the current selection.
     * Invalidation is needed because some values are fixed when elements are built, such as the
     * locked flag of a tier button and the try-on label of a skin menu item.
     */
    public void updateState(Set<String> cosmeticsUnlocked, Set<String> titlesUnlocked, String activeTitleId) {
        this.cosmeticsUnlocked.clear();
        this.cosmeticsUnlocked.addAll(cosmeticsUnlocked);
        this.titlesUnlocked.clear();
        this.titlesUnlocked.addAll(titlesUnlocked);
        this.activeTitleId = normalizeTitleId(activeTitleId);

        if (tabContent != null) {
            tabContent.invalidateContent();
        }
        if (tierPanel != null) {
            tierPanel.invalidateContent();
        }
    }

    /**
     * Registry cosmetics first, then configured titles, keeping only visible ones. Because &&
     * binds tighter than ||, CATALOG keeps everything and OWNED keeps only unlocked items. Any
     * other tab gets an empty list, and elementGroups asks for CATALOG instead.
     */
    private List<CosmeticItem> getCosmetics(Tab tab) {
        return Stream.concat(
            CosmeticRegistry.instance().cosmetics().stream(),
            ComponentHelper.get(TitlesConfig.class).titles.stream()
        )
            .filter(CosmeticItem::isVisible)
            .filter(item -> tab == Tab.CATALOG || tab == Tab.OWNED && isUnlocked(item))
            .collect(Collectors.toList());
    }

    /**
     * Titles are looked up by id in titlesUnlocked, every other item by id in cosmeticsUnlocked.
     */
    private boolean isUnlocked(CosmeticItem item) {
        Set<String> unlocked = item instanceof CosmeticTitle ? titlesUnlocked : cosmeticsUnlocked;
        return unlocked.contains(item.getId());
    }

    /**
     * A specific tier/skin combination is unlocked when its unlock key is in cosmeticsUnlocked.
     */
    private boolean isUnlocked(ActiveCosmetic cosmetic) {
        return cosmeticsUnlocked.contains(cosmetic.getUnlockKey());
    }

    /**
     * Walks tiers from highest to lowest. In each tier it checks the default skin first, then the
     * listed skins in order, skipping blank or "default" entries. Example: with 3 tiers and only
     * tier 2 skin "gold" unlocked, tier 3 fails and (id, 2, "gold") is returned. Returns null when
     * nothing is unlocked.
     */
    private ActiveCosmetic getLastAvailableVariant(CosmeticData cosmetic) {
        for (int tier = cosmetic.getTiers(); tier >= 1; tier--) {
            ActiveCosmetic defaultVariant = new ActiveCosmetic(cosmetic.getId(), tier, null);
            if (isUnlocked(defaultVariant)) {
                return defaultVariant;
            }

            for (String skin : cosmetic.getSkins(tier)) {
                if (skin == null || skin.isEmpty() || "default".equals(skin)) {
                    continue;
                }

                ActiveCosmetic variant = new ActiveCosmetic(cosmetic.getId(), tier, skin);
                if (isUnlocked(variant)) {
                    return variant;
                }
            }
        }

        return null;
    }

    /**
     * For the selected card, returns selectedVariant. For any other card, returns the stored
     * active entry of its type only if it has this cosmetic's id, otherwise null.
     */
    private ActiveCosmetic getPreviewCosmetic(CosmeticData cosmetic) {
        if (selectedDetails == cosmetic) {
            return selectedVariant;
        }

        ActiveCosmetic active = CosmeticsStorage.get(Minecraft.func_71410_x().field_71439_g).active().get(cosmetic.getType());
        return active != null && cosmetic.getId().equals(active.id()) ? active : null;
    }

    /**
     * Only the id is compared, so any tier or skin of this cosmetic counts as equipped.
     */
    private boolean isEquipped(CosmeticData cosmetic) {
        ActiveCosmetic active = CosmeticsStorage.get(Minecraft.func_71410_x().field_71439_g).active().get(cosmetic.getType());
        return active != null && cosmetic.getId().equals(active.id());
    }

    /**
     * Exact match against the stored active entry, so another tier or skin of the same cosmetic
     * does not count.
     */
    private boolean isEquipped(CosmeticData cosmetic, ActiveCosmetic variant) {
        return variant != null && variant.equals(CosmeticsStorage.get(Minecraft.func_71410_x().field_71439_g).active().get(cosmetic.getType()));
    }

    /**
     * Drives the action button. A title is EQUIPPED when its id equals activeTitleId. A
     * CosmeticData can be AVAILABLE or EQUIPPED only while it is the selected card with an
     * unlocked selectedVariant. Every other case returns LOCKED, including an unselected cosmetic,
     * because card overlays use their own suppliers instead.
     */
    private CosmeticState cosmeticState(CosmeticItem item) {
        if (item instanceof CosmeticTitle title) {
            if (!isUnlocked(title)) {
                return CosmeticState.LOCKED;
            }

            return title.getId().equals(activeTitleId) ? CosmeticState.EQUIPPED : CosmeticState.AVAILABLE;
        }

        if (item instanceof CosmeticData cosmetic && selectedDetails == cosmetic && selectedVariant != null && isUnlocked(selectedVariant)) {
            return isEquipped(cosmetic, selectedVariant) ? CosmeticState.EQUIPPED : CosmeticState.AVAILABLE;
        }

        return CosmeticState.LOCKED;
    }

    /**
     * Tier scrolling is reset only when a different item is chosen, so switching tier or skin on
     * the same cosmetic keeps the row position.
     */
    private void selectCosmetic(CosmeticData cosmetic, ActiveCosmetic variant) {
        if (selectedDetails != cosmetic) {
            tiersScroll.reset();
        }
        selectedDetails = cosmetic;
        selectedVariant = variant;
        updatePreviewCosmetics();
    }

    /**
     * Clears selectedVariant so the preview falls back to the stored cosmetics, while
     * selectedTitleId makes getPreviewTitleId show this title.
     */
    private void selectTitle(CosmeticTitle title) {
        if (selectedDetails != title) {
            tiersScroll.reset();
        }
        selectedDetails = title;
        selectedTitleId = title.getId();
        selectedVariant = null;
        updatePreviewCosmetics();
    }

    /**
     * Resets every selection field and the tier scroll, then shows only what is stored as active.
     */
    private void clearSelection() {
        selectedDetails = null;
        selectedVariant = null;
        selectedTitleId = null;
        tiersScroll.reset();
        updatePreviewCosmetics();
    }

    /**
     * Initial variant when a card is clicked. It is the equipped variant if this cosmetic is
     * equipped, otherwise the highest unlocked one from getLastAvailableVariant. If nothing is
     * unlocked, it is the top tier's default skin, shown as a try-on.
     */
    private ActiveCosmetic getCardPreviewVariant(CosmeticData cosmetic) {
        ActiveCosmetic equipped = CosmeticsStorage.get(Minecraft.func_71410_x().field_71439_g).active().get(cosmetic.getType());
        if (equipped != null && cosmetic.getId().equals(equipped.id())) {
            return equipped;
        }

        ActiveCosmetic available = getLastAvailableVariant(cosmetic);
        return available != null ? available : new ActiveCosmetic(cosmetic.getId(), cosmetic.getTiers(), null);
    }

    /**
     * Clicking the selected card again deselects it; clicking any other title selects it.
     */
    private void clickTitleCard(CosmeticTitle title) {
        if (selectedDetails == title) {
            clearSelection();
        } else {
            selectTitle(title);
        }
    }

    /**
     * Same toggle as clickTitleCard, choosing the starting variant through getCardPreviewVariant.
     */
    private void clickCosmeticCard(CosmeticData cosmetic) {
        if (selectedDetails == cosmetic) {
            clearSelection();
        } else {
            selectCosmetic(cosmetic, getCardPreviewVariant(cosmetic));
        }
    }

    /**
     * While a title card is selected, the preview shows that title's prefix; otherwise it shows
     * the equipped title.
     */
    private String getPreviewTitleId() {
        return selectedDetails instanceof CosmeticTitle ? selectedTitleId : activeTitleId;
    }

    /**
     * Rebuilt from storage on each call, so changes to the stored active cosmetics appear here.
     * The selected variant then overrides its type's slot. elementPreview also calls this on every
     * miscalculation of the player element.
     */
    private void updatePreviewCosmetics() {
        previewCosmetics.clear();
        previewCosmetics.putAll(CosmeticsStorage.get(Minecraft.func_71410_x().field_71439_g).active());

        if (selectedDetails instanceof CosmeticData cosmetic && selectedVariant != null) {
            previewCosmetics.put(cosmetic.getType(), selectedVariant);
        }
    }

    /**
     * Keeps the current skin when the already-selected tier is clicked, otherwise switches to the
     * new tier's default skin. Example: with (id, 2, "gold") selected, clicking tier 2 keeps
     * "gold", and clicking tier 3 gives (id, 3, null).
     */
    private void selectTier(CosmeticData cosmetic, int tier) {
        ActiveCosmetic variant = selectedDetails == cosmetic
            && selectedVariant != null
            && selectedVariant.tier() == tier
            ? selectedVariant
            : new ActiveCosmetic(cosmetic.getId(), tier, null);

        selectCosmetic(cosmetic, variant);
    }

    /**
     * The early return keeps the scroll position when the active tab is clicked again.
     */
    private void selectTab(Tab tab) {
        if (selectedTab == tab) {
            return;
        }

        selectedTab = tab;
        cosmeticsScroll.reset();
    }

    /**
     * Dispatches to the title or cosmetic overload. Any other CosmeticItem subtype throws
     * IllegalArgumentException with the class name.
     */
    private Element<?> elementCosmetic(CosmeticItem item) {
        if (item instanceof CosmeticData cosmetic) {
            return elementCosmetic(cosmetic);
        }

        if (item instanceof CosmeticTitle title) {
            return elementCosmetic(title);
        }

        throw new IllegalArgumentException("Неизвестный тип косметики: " + item.getClass().getName());
    }

    /**
     * Shared card frame used for both cosmetics and titles. The suppliers are evaluated lazily, so
     * the overlay and border follow the selection and unlock state without rebuilding the card.
     */
    private Element<?> createCard(
        Element<?> icon,
        BooleanSupplier selected,
        BooleanSupplier unlocked,
        BooleanSupplier equipped
    ) {
        NoEdgeRect<? extends NoEdgeRect<?>> background = Rect.noEdge(-1308228344, 4);

        // Locked takes precedence over equipped. An unlocked, unequipped card gets the AVAILABLE
        // state and no overlay.
        VariantElement<CosmeticState> overlay = VariantFactory.<CosmeticState>variant(
                () -> !unlocked.getAsBoolean()
                    ? CosmeticState.LOCKED
                    : equipped.getAsBoolean()
                        ? CosmeticState.EQUIPPED
                        : CosmeticState.AVAILABLE,
                state -> {
                    if (state == CosmeticState.AVAILABLE) {
                        return FixedSizeFactory.empty();
                    }

                    // Locked and equipped cards both get a half-transparent dark shade over the
                    // icon. The locked state adds a lock image, the equipped state adds a text
                    // label near the bottom.
                    FixedSizeElement shade = FixedSizeFactory.empty()
                        .matchParentSize()
                        .highlight(Rect.full(Color.argb(0, 0.5F)));
                    if (state == CosmeticState.LOCKED) {
                        return shade.content(
                            ImageFactory.image(LOCK_TEXTURE, 45, 45)
                                .pixelated()
                        );
                    }

                    return shade.content(
                        TextFactory.text(
                            "Надето",
                            TextFactory.fiveBold(ShadowType.BOTTOM, 4),
                            24
                        ),
                        Positioning.center(),
                        Positioning.end(-15)
                    );
                }
            ).matchParentSize()
            .disableHover();
        // The background rect is one object recolored on each miscalculation. It is highlighted
        // when the card is selected or equipped, and uses the default tint otherwise.
        return FixedSizeFactory.size(180)
            .highlight(background)
            .onMiscalculation(element -> background.color(
                selected.getAsBoolean() || equipped.getAsBoolean()
                    ? -1
                    : -1308228344
            ))
            .content(
                FixedSizeFactory.size(CARD_SIZE)
                    .crop()
                    .content(icon.disableHover())
                    .content(overlay)
            );
    }

    /**
     * The prefix is drawn rotated over the title texture. Its font size is recomputed through
     * getAdaptiveFontSize against the scaled CARD_SIZE, so long prefixes shrink to fit.
     */
    private Element<?> elementCosmetic(CosmeticTitle title) {
        String prefix = title.getPrefix();
        FontSettings font = TextFactory.pixel();
        TextElement label = TextFactory.text(prefix, font, 13)
            .rotate(16)
            .onMiscalculation(element -> element.size(ScaleValue.noScale(font.getAdaptiveFontSize(23, 6, prefix, ScaleManager.get(CARD_SIZE)))));

        return createCard(
            ImageFactory.image(TITLE_TEXTURE, CARD_SIZE)
                .pixelated()
                .content(label, Positioning.center(), Positioning.center()),
            () -> selectedDetails == title,
            () -> isUnlocked(title),
            () -> title.getId().equals(activeTitleId)
        ).onMouseClick(() -> clickTitleCard(title));
    }

    private Element<?> elementCosmetic(CosmeticData cosmetic) {
        // Fallback for a card that is neither selected nor equipped. Such a card's lock overlay
        // therefore reflects whether tier 1 with the default skin is unlocked.
        ActiveCosmetic defaultVariant = new ActiveCosmetic(cosmetic.getId(), 1, null);
        Supplier<ActiveCosmetic> preview = () -> {
            ActiveCosmetic selected = getPreviewCosmetic(cosmetic);
            return selected != null ? selected : defaultVariant;
        };

        Element<?> card = createCard(
            elementCosmeticIcon(cosmetic, preview),
            () -> selectedDetails == cosmetic,
            () -> isUnlocked(preview.get()),
            () -> isEquipped(cosmetic)
        ).onMouseClick(() -> clickCosmeticCard(cosmetic));

        // The menu is keyed by the preview variant and built for its tier, or tier 1 when there is
        // no preview, so the menu lists that tier's skins.
        VariantElement<ActiveCosmetic> skinMenu = VariantFactory.<ActiveCosmetic>variant(
            () -> getPreviewCosmetic(cosmetic),
            active -> elementSkinMenu(card, cosmetic, active != null ? active.tier() : 1)
        );

        // Recomputed on each miscalculation: the context menu is attached only when the preview
        // tier has an unlocked non-default skin, and set to null otherwise.
        card.onMiscalculation(element -> element.contextMenu(
            canChangeSkin(cosmetic, preview.get().tier()) ? skinMenu : null
        ));

        // A tooltip framed in the cosmetic's color is added only when the description is
        // non-empty.
        if (cosmetic.getDescription() != null && !cosmetic.getDescription().isEmpty()) {
            card.tooltip(TooltipFactory.tooltip(
                cosmetic.getDescription(),
                TooltipStyle.DEFAULT.withFrameColor(cosmeticColor(cosmetic))
            ));
        }

        return card;
    }

    /**
     * A configured icon path gives a static image. Without one, a 3D model element is keyed by the
     * preview supplier, so the card follows the selected or equipped variant.
     */
    private Element<?> elementCosmeticIcon(CosmeticData cosmetic, Supplier<ActiveCosmetic> preview) {
        String icon = cosmetic.getIcon();
        if (icon != null && !icon.isEmpty()) {
            return ImageFactory.image(icon, CARD_SIZE).pixelated();
        }

        return VariantFactory.<ActiveCosmetic>variant(
            preview,
            active -> CosmeticModelElement.of(active).size(CARD_SIZE)
        );
    }

    private Element<?> elementSkinMenu(Element<?> owner, CosmeticData cosmetic, int skinTier) {
        // When the rendered height exceeds the screen height, onRender caps the scrollable height
        // to the screen. onMiscalculation first clears the cap to null, so the menu can grow back
        // when it needs less room.
        ElementList items = ElementListFactory.vertical(PositionType.START, 2)
            .padding(4)
            .highlight(Rect.full(-15856876))
            .onMiscalculation(menu -> menu.scrollableContentHeight(null))
            .onRender((element, x, y, width, height) -> {
                ElementList menu = (ElementList) element;
                if (height > ScaleManager.screenHeight) {
                    menu.scrollableContentHeight(ScaleValue.noScale(ScaleManager.screenHeight));
                }
            });

        items.add(
            FixedSizeFactory.size(0, 24)
                .padding(0, 12)
                .fillWidth()
                .content(
                    TextFactory.text("Скины тира " + skinTier, TextFactory.five(), 16)
                )
        );
        // The default skin entry is always listed first. Configured blank or "default" entries are
        // then skipped, so it never appears twice.
        items.add(elementSkinMenuItem(owner, cosmetic, new ActiveCosmetic(cosmetic.getId(), skinTier, null), "Скин: default"));

        for (String skin : cosmetic.getSkins(skinTier)) {
            if (skin == null || skin.isEmpty() || "default".equals(skin)) {
                continue;
            }

            items.add(elementSkinMenuItem(owner, cosmetic, new ActiveCosmetic(cosmetic.getId(), skinTier, skin), "Скин: " + skin));
        }

        return items;
    }

    /**
     * Highlights the row whose unlock key matches the current preview variant. Locked variants get
     * a try-on suffix. Because the click only checks canChangeSkin for the tier, a locked skin can
     * still be previewed once any non-default skin of that tier is unlocked.
     */
    private Element<?> elementSkinMenuItem(Element<?> owner, CosmeticData cosmetic, ActiveCosmetic variant, String text) {
        ActiveCosmetic active = getPreviewCosmetic(cosmetic);
        boolean selected = active != null && active.getUnlockKey().equals(variant.getUnlockKey());
        int color = selected ? -11123091 : -14607573;
        Rect<? extends Rect<?>> background = Rect.full(color);
        String label = isUnlocked(variant) ? text : text + " (примерка)";

        return FixedSizeFactory.size(0, 32)
            .padding(0, 12)
            .fillWidth()
            .highlight(background)
            .onHover((element, hovered) -> background.color(hovered ? -9479539 : color))
            .onMouseClick(() -> {
                owner.closeContextMenu();
                if (canChangeSkin(cosmetic, variant.tier())) {
                    selectCosmetic(cosmetic, variant);
                }
            })
            .content(
                TextFactory.text(label, TextFactory.five(), 18),
                Positioning.center()
            );
    }

    /**
     * The locked flag reflects the tier's default skin when the button is built, while the
     * selected highlight is reevaluated lazily. With a lock icon, only one spacer precedes the
     * numeral. Without it, a second spacer after the numeral centers the text.
     */
    private Element<?> elementTierButton(CosmeticData cosmetic, int tier) {
        ActiveCosmetic variant = new ActiveCosmetic(cosmetic.getId(), tier, null);
        boolean locked = !isUnlocked(variant);
        BooleanSupplier selected = () -> {
            ActiveCosmetic active = getPreviewCosmetic(cosmetic);
            return active != null && active.tier() == tier;
        };
        String numeral = formatTier(tier);
        FontSettings font = TextFactory.fiveBold(ShadowType.BOTTOM, 3)
            .setShadowColor(Color.argb(0, 0.7F))
            .setFontSize(18);
        ElementList content = ElementListFactory.horizontal()
            .margin(0, 10)
            .matchParentWidth();

        if (locked) {
            content.add(ImageFactory.image(LOCK_TEXTURE, 21, 21).pixelated()
                .onMiscalculation(lock -> lock.color(selected.getAsBoolean() ? -1 : -3355690)));
        }

        // The text starts with "#" plus eight hex digits as inline color markers, the same form
        // elementTierPanel builds with "#%08X". The numeral and the "lvl" suffix get different
        // alphas.
        content.add(
            FixedSizeFactory.empty().weight(1),
            TextFactory.text(() -> selected.getAsBoolean()
                    ? "#FFFFFFFF" + numeral + " #4DFFFFFFlvl"
                    : "#FFCCCBD6" + numeral + " #4DCCCBD6lvl",
                font,
                18
            )
        );
        if (!locked) {
            content.add(FixedSizeFactory.empty().weight(1));
        }

        // Style and opacity follow the current selection on every miscalculation. The selected
        // tier uses BUTTON_TIER_STYLE at full opacity, the others SHADOW at 0.7.
        return ButtonFactory.base()
            .size(ScaleSize.of(150, 50))
            .thickness(ScaleValue.of(3))
            .padding(0)
            .onMiscalculation(button -> {
                boolean active = selected.getAsBoolean();
                button.style(active ? BUTTON_TIER_STYLE : ButtonFactory.SHADOW);
                button.opacity(active ? 1F : 0.7F);
            })
            .onMouseClick(() -> selectTier(cosmetic, tier))
            .content(content);
    }

    /**
     * Returns an empty element for a null cosmetic. titleColor is the cosmetic color blended 60%
     * toward white, turned into an inline marker. Example: titleColor 0xFFAABBCC gives
     * "#FFAABBCC". tierPrefix is the same color at 30% alpha.
     */
    private Element<?> elementTierPanel(CosmeticData cosmetic) {
        if (cosmetic == null) {
            return FixedSizeFactory.empty();
        }

        int color = cosmeticColor(cosmetic);
        int titleColor = ColorUtils.blendColor(color, -1, 0.6F);
        String titlePrefix = String.format(Locale.ROOT, "#%08X", titleColor);
        String tierPrefix = String.format(Locale.ROOT, "#%08X", Color.argb(titleColor, 0.3F));

        ElementList content = ElementListFactory.vertical(PositionType.CENTER, 25)
            .padding(45, 35, 60, 35)
            .matchParentWidth()
            .add(
                TextFactory.text(
                    () -> {
                        // The tier numeral is appended only for multi-tier cosmetics that
                        // currently have a preview variant.
                        ActiveCosmetic active = getPreviewCosmetic(cosmetic);
                        return titlePrefix
                            + cosmetic.getName()
                            + (active != null && cosmetic.getTiers() > 1 ? " " + tierPrefix + formatTier(active.tier()) : "");
                    },
                    TextFactory.upheavalPro(),
                    40
                ).matchParentWidth()
                    .align(Positioning.center())
                    .disableHover()
            );

        // The tier row exists only for cosmetics with more than one tier. Weighted spacers on both
        // sides center the buttons, and the row scrolls with tiersScroll.
        if (cosmetic.getTiers() > 1) {
            ElementList tiers = ElementListFactory.horizontal(5);
            for (int tier = 1; tier <= cosmetic.getTiers(); tier++) {
                tiers.add(elementTierButton(cosmetic, tier));
            }

            content.add(ElementListFactory.horizontal()
                .matchParentWidth()
                .scrollState(tiersScroll)
                .scrollableContentWidth(1)
                .add(
                    FixedSizeFactory.empty().weight(1),
                    tiers,
                    FixedSizeFactory.empty().weight(1)
                ));
        }

        // zLevel(1) keeps the text and buttons above the faded background icon added next. The
        // crop keeps that 360-unit icon inside the panel.
        Element<?> panel = frameCosmeticPanel(content.zLevel(1), color).crop();
        String icon = cosmetic.getIcon();
        if (icon != null && !icon.isEmpty()) {
            panel.content(
                FixedSizeFactory.empty()
                    .matchParentSize()
                    .margin(10)
                    .crop()
                    .disableHover()
                    .content(ImageFactory.image(icon, 360).pixelated().opacity(0.1F))
            );
        }

        // The action button is overlaid at the bottom center of the panel rather than added to the
        // list.
        return FixedSizeFactory.content(panel)
            .matchParentWidth()
            .content(
                elementCosmeticAction(cosmetic),
                Positioning.center(),
                Positioning.end(26)
            );
    }

    private Element<?> elementCosmeticAction(CosmeticItem item) {
        // The defaults describe a disabled locked button. AVAILABLE and EQUIPPED replace them,
        // while LOCKED can be restyled by an enabled receiving-type button, whose click then runs
        // that type's command through performCosmeticAction.
        return VariantFactory.<CosmeticState>variant(
            () -> cosmeticState(item),
            state -> {
                String text = "Заблокировано";
                int textColor = -10396581;
                ButtonFrameStyle style = ButtonFactory.DISABLED;
                boolean enabled = false;

                if (state == CosmeticState.AVAILABLE) {
                    text = "Экипировать";
                    textColor = -15315954;
                    style = ButtonFactory.SUCCESS;
                    enabled = true;
                } else if (state == CosmeticState.EQUIPPED) {
                    text = "Снять косметику";
                    textColor = -13555646;
                    style = ButtonFactory.METAL;
                    enabled = true;
                } else {
                    CosmeticReceivingType receiving = ComponentHelper.get(CosmeticReceivingTypesConfig.class)
                        .findById(item.getReceivingType());
                    CosmeticReceivingButton settings = receiving == null ? null : receiving.getButton();
                    if (settings != null && settings.isEnabled()) {
                        text = settings.getText() == null || settings.getText().isEmpty()
                            ? "Заблокировано"
                            : settings.getText();
                        textColor = parseColor(settings.getTextColor(), -1);
                        // A null style falls back to GOLD. The switch expression maps every Style
                        // constant to a ButtonFactory style.
                        style = switch (settings.getStyle() == null ? CosmeticReceivingButton.Style.GOLD : settings.getStyle()) {
                            case GOLD -> ButtonFactory.GOLD;
                            case SUCCESS -> ButtonFactory.SUCCESS;
                            case PRIMARY -> ButtonFactory.PRIMARY;
                            case PURPLE -> ButtonFactory.PURPLE;
                            case STEEL -> ButtonFactory.STEEL;
                        };
                        enabled = true;
                    }
                }

                ButtonElement button = ButtonFactory.base()
                    .size(ScaleSize.of(0, 65))
                    .thickness(ScaleValue.of(4))
                    .padding(0, 45)
                    .style(style)
                    .content(TextFactory.text(text, TextFactory.ten(), 24).color(textColor));
                // Only enabled buttons get a click handler, so the default locked button does
                // nothing when pressed.
                if (enabled) {
                    button.onMouseClick(() -> performCosmeticAction(item));
                }

                return button;
            }
        );
    }

    /**
     * The state is recomputed at click time. A locked item runs its receiving command. A title is
     * equipped by id or unequipped by sending an empty id. A cosmetic sends selectedVariant, or
     * null for its type to unequip. Nothing is sent for a cosmetic when selectedVariant is null.
     */
    private void performCosmeticAction(CosmeticItem item) {
        CosmeticState state = cosmeticState(item);
        if (state == CosmeticState.LOCKED) {
            performReceivingAction(item.getReceivingType());
            return;
        }

        if (item instanceof CosmeticTitle title) {
            new C2SUpdateActiveTitle(state == CosmeticState.EQUIPPED ? "" : title.getId()).sendToServer();
            return;
        }

        if (item instanceof CosmeticData cosmetic && selectedVariant != null) {
            C2SUpdateActiveCosmetic.of(cosmetic.getType(), state == CosmeticState.EQUIPPED ? null : selectedVariant).sendToServer();
        }
    }

    /**
     * Does nothing when the receiving type, its button or its command is missing or empty.
     */
    private void performReceivingAction(String receivingType) {
        CosmeticReceivingType receiving = ComponentHelper.get(CosmeticReceivingTypesConfig.class).findById(receivingType);
        CosmeticReceivingButton button = receiving == null ? null : receiving.getButton();
        if (button == null || button.getCommand() == null || button.getCommand().isEmpty()) {
            return;
        }

        MinecraftUtils.processCommand(button.getCommand());
    }

    /**
     * Cosmetics get the tier panel inside the receiving wrapper, titles their own panel. Any other
     * item gets an empty element.
     */
    private Element<?> elementCosmeticDetails(CosmeticItem item) {
        if (item instanceof CosmeticTitle title) {
            return elementTitleDetails(title);
        }

        if (item instanceof CosmeticData cosmetic) {
            return elementReceivingDetails(cosmetic, elementTierPanel(cosmetic));
        }

        return FixedSizeFactory.empty();
    }

    /**
     * A full-width prefix line in a panel framed in the title's color, with the action button
     * overlaid at its bottom, wrapped by elementReceivingDetails.
     */
    private Element<?> elementTitleDetails(CosmeticTitle title) {
        int color = cosmeticColor(title);
        ElementList content = ElementListFactory.vertical(PositionType.CENTER, 25)
            .padding(45, 35, 60, 35)
            .matchParentWidth()
            .add(TextFactory.text(title.getPrefix(), TextFactory.pixel(), 32)
                .matchParentWidth()
                .align(Positioning.center())
                .disableHover());

        FixedSizeElement panel = FixedSizeFactory.content(frameCosmeticPanel(content, color).crop())
            .matchParentWidth()
            .content(elementCosmeticAction(title), Positioning.center(), Positioning.end(26));
        return elementReceivingDetails(title, panel);
    }

    /**
     * The receiving type is looked up once per build, but visibility is reevaluated lazily. The
     * description shows when it is non-empty and either the type allows it for unlocked items or
     * the item is LOCKED.
     */
    private Element<?> elementReceivingDetails(CosmeticItem item, Element<?> panel) {
        CosmeticReceivingType receiving = ComponentHelper.get(CosmeticReceivingTypesConfig.class).findById(item.getReceivingType());
        VariantElement<Boolean> description = VariantFactory.<Boolean>variant(
            () -> receiving != null
                && !receiving.getDescription().isEmpty()
                && (receiving.isShowDescriptionWhenUnlocked() || cosmeticState(item) == CosmeticState.LOCKED),
            visible -> visible
                ? elementReceivingDescription(receiving, cosmeticColor(item))
                : FixedSizeFactory.empty()
        ).matchParentWidth();

        return ElementListFactory.vertical(PositionType.CENTER, 10)
            .matchParentWidth()
            .margin(0, 15, 35, 15)
            .add(
                description,
                panel
            );
    }

    /**
     * The description color falls back to the item's color. The optional icon is tinted 75% toward
     * white, and the description lines are joined with newlines at 90% alpha.
     */
    private Element<?> elementReceivingDescription(CosmeticReceivingType receiving, int cosmeticColor) {
        int color = parseColor(receiving.getDescriptionColor(), cosmeticColor);
        ElementList row = ElementListFactory.horizontal(25)
            .matchParentWidth()
            .padding(39, 50);

        String icon = receiving.getDescriptionIcon();
        if (icon != null && !icon.isEmpty()) {
            row.add(ImageFactory.image(icon, 42)
                .pixelated()
                .color(ColorUtils.blendColor(color, -1, 0.75F)));
        }

        row.add(TextFactory.text(String.join("\n", receiving.getDescription()), TextFactory.five(), 20)
            .lineHeight(24)
            .color(Color.argb(color, 0.9F))
            .weight(1));

        return frameCosmeticPanel(row, color);
    }

    /**
     * Four-column grid with one card per item, in list order.
     */
    private Element<?> elementCosmeticsGrid(List<CosmeticItem> cosmetics) {
        GridElement grid = GridFactory.grid(4, PositionType.CENTER, PositionType.START, 5);
        for (CosmeticItem cosmetic : cosmetics) {
            grid.add(elementCosmetic(cosmetic));
        }

        return grid;
    }

    /**
     * SETS uses the group layout. Other tabs show a message when empty, or one category per
     * CosmeticCategoryType. The LinkedHashMap keeps categories in the order they first appear in
     * getCosmetics.
     */
    private Element<?> elementTabContent(Tab tab) {
        if (tab == Tab.SETS) {
            return elementGroups();
        }

        List<CosmeticItem> cosmetics = getCosmetics(tab);
        if (cosmetics.isEmpty()) {
            return elementMessage(tab == Tab.OWNED ? "У вас пока нет косметики" : "Каталог пока пуст");
        }

        ElementList categories = ElementListFactory.vertical(PositionType.START, 35)
            .padding(0, 36, 0, 0)
            .matchParentWidth();
        Map<CosmeticCategoryType, List<CosmeticItem>> itemsByCategory = cosmetics.stream()
            .collect(Collectors.groupingBy(CosmeticItem::getCategory, LinkedHashMap::new, Collectors.toList()));
        for (Map.Entry<CosmeticCategoryType, List<CosmeticItem>> entry : itemsByCategory.entrySet()) {
            categories.add(createCategory(entry.getKey().getName(), elementCosmeticsGrid(entry.getValue())));
        }

        return categories;
    }

    private Element<?> elementGroups() {
        // Keyed by id: a repeated id keeps its first position but the later item. Titles are
        // collected separately and always go into the last category.
        Map<String, CosmeticItem> cosmetics = new LinkedHashMap<>();
        List<CosmeticItem> titles = new ArrayList<>();

        for (CosmeticItem cosmetic : getCosmetics(Tab.CATALOG)) {
            if (cosmetic instanceof CosmeticTitle) {
                titles.add(cosmetic);
            } else {
                cosmetics.put(cosmetic.getId(), cosmetic);
            }
        }

        ElementList groups = ElementListFactory.vertical(PositionType.START, 35)
            .padding(0, 36, 0, 0)
            .matchParentWidth();
        Set<String> groupedIds = new HashSet<>();

        // Group ids are marked as grouped even when they match no visible cosmetic. distinct()
        // drops repeated entries within a group, and groups left empty are not shown.
        for (CosmeticGroupData group : ComponentHelper.get(CosmeticGroupsConfig.class).groups.values()) {
            groupedIds.addAll(group.getCosmetics());

            List<CosmeticItem> items = group.getCosmetics().stream()
                .map(cosmetics::get)
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());
            if (!items.isEmpty()) {
                groups.add(createCategory(group.getName(), elementCosmeticsGrid(items)));
            }
        }

        // Visible cosmetics that are in no group. The general and prefix categories are always
        // added, even when their grid is empty.
        List<CosmeticItem> general = cosmetics.values().stream()
            .filter(cosmetic -> !groupedIds.contains(cosmetic.getId()))
            .collect(Collectors.toList());
        groups.add(
            createCategory("Общее", elementCosmeticsGrid(general)),
            createCategory("Префиксы", elementCosmeticsGrid(titles))
        );

        return groups;
    }

    /**
     * One equal-width button per Tab constant, in declaration order. The style and text color are
     * refreshed from selectedTab on each miscalculation.
     */
    private Element<?> elementTabs() {
        ElementList tabs = ElementListFactory.horizontal(5)
            .padding(10)
            .matchParentWidth()
            .highlight(Rect.noEdgeDouble(Color.argb(0, 0.5F), 4));

        for (Tab tab : Tab.values()) {
            TextElement text = TextFactory.text(tab.title, TextFactory.ten(), 24);
            tabs.add(ButtonFactory.steel()
                .size(ScaleSize.of(0, 70))
                .weight(1)
                .onMiscalculation(button -> {
                    boolean selected = selectedTab == tab;
                    button.style(selected ? ButtonFactory.PRIMARY : ButtonFactory.STEEL);
                    text.color(selected ? -1 : -13486515);
                })
                .onMouseClick(() -> selectTab(tab))
                .content(text));
        }

        return tabs;
    }

    /**
     * The left arrow rotates the model by +45 and the right arrow by -45. The image is flipped for
     * the right side, and hovering raises opacity from 0.1 to 0.5.
     */
    private Element<?> elementRotationArrow(CosmeticPlayerElement player, boolean left) {
        ImageElement arrow = ImageFactory.image(ROTATION_ARROW_TEXTURE, 32, 56)
            .pixelated()
            .flipX(!left)
            .color(-4932908)
            .opacity(0.1F)
            .disableHover();

        return FixedSizeFactory.size(80)
            .zLevel(1)
            .onHover((element, hovered) -> arrow.opacity(hovered ? 0.5F : 0.1F))
            .onMouseClick(() -> player.rotateBy(left ? 45 : -45))
            .content(arrow, Positioning.center(), Positioning.center());
    }

    private Element<?> elementPreview() {
        // The player model reads previewCosmetics and a prefix supplier. The supplier returns null
        // when the preview title is missing or has no prefix. Refreshing the preview on every
        // miscalculation picks up stored changes.
        CosmeticPlayerElement player = CosmeticPlayerElement.of(previewCosmetics, () -> {
                CosmeticTitle title = ComponentHelper.get(TitlesConfig.class).findTitleById(getPreviewTitleId());
                return title == null || title.getPrefix() == null || title.getPrefix().isEmpty() ? null : title.getPrefix();
            })
            .onMiscalculation(element -> updatePreviewCosmetics());
        // Keyed by the selectedDetails reference, so selecting another item swaps the details
        // panel below the model.
        tierPanel = VariantFactory.<CosmeticItem>variant(
            () -> selectedDetails,
            this::elementCosmeticDetails,
            Positioning.start()
        ).matchParentWidth();

        return FixedSizeFactory.empty()
            .content(elementPreviewLights())
            .content(
                FixedSizeFactory.empty()
                    .crop()
                    .matchParentSize()
                    .padding(20, 0, 240, 0)
                    .content(player.matchParentSize())
                    .content(elementRotationArrow(player, true), Positioning.start(11), Positioning.center())
                    .content(elementRotationArrow(player, false), Positioning.end(-11), Positioning.center())
            )
            .content(tierPanel, Positioning.center(), Positioning.end());
    }

    /**
     * Hidden at opacity 0 while nothing is selected. Otherwise the top and bottom ellipses are
     * recolored to the selected item's color on each miscalculation, while the other layers keep
     * fixed colors.
     */
    private Element<?> elementPreviewLights() {
        EllipseRect top = Rect.ellipse(1711639295);
        EllipseRect bottom = Rect.ellipse(-16413953);

        return FixedSizeFactory.empty()
            .crop(true, false, true, true)
            .matchParentSize()
            .content(
                FixedSizeFactory.size(902, 447)
                    .highlight(top.layerBlur(250)),
                Positioning.center(),
                Positioning.start(-148)
            )
            .content(
                FixedSizeFactory.size(902, 447)
                    .highlight(top.layerBlur(500)),
                Positioning.center(),
                Positioning.start(-148)
            )
            .content(
                FixedSizeFactory.size(482, 239)
                    .highlight(Rect.ellipse(1728053247).layerBlur(150)),
                Positioning.center(),
                Positioning.start(-117)
            )
            .content(
                FixedSizeFactory.size(678, 306)
                    .highlight(bottom.layerBlur(250)),
                Positioning.center(),
                Positioning.end(153)
            )
            .content(
                FixedSizeFactory.size(713, 200)
                    .highlight(Rect.ellipse(-452984832).layerBlur(100)),
                Positioning.center(),
                Positioning.end(16)
            )
            .onMiscalculation(element -> {
                element.opacity(selectedDetails == null ? 0F : 1F);
                if (selectedDetails != null) {
                    int color = cosmeticColor(selectedDetails);
                    top.color(color);
                    bottom.color(color);
                }
            });
    }

    @Override
    protected Element<?> createContent() {
        // Assigned here so updateState can invalidate it later. The content is keyed by
        // selectedTab, so a tab switch swaps the grid.
        tabContent = VariantFactory.<Tab>variant(() -> selectedTab, this::elementTabContent, Positioning.start()).matchParentWidth();
        ElementList panel = ElementListFactory.vertical(PositionType.START, 35)
            .padding(45)
            .matchParentWidth()
            .add(
                elementTabs(),
                tabContent
            );

        // On each render the scrollable height is set to the viewport's rendered height, with a
        // 12-unit vertical scrollbar bound to cosmeticsScroll.
        FixedSizeElement viewport = FixedSizeFactory.content(panel, Positioning.start())
            .matchParentSize()
            .scrollState(cosmeticsScroll)
            .scrollableContentHeight(1)
            .scrollbarY()
            .scrollbarYTrackWidth(12)
            .scrollbarYThumbWidth(12)
            .scrollbarYOffsetX(0)
            .onRender((element, x, y, width, height) -> ((FixedSizeElement) element).scrollableContentHeight(ScaleValue.noScale(height)));

        return ElementListFactory.horizontal(PositionType.START)
            .add(
                elementPreview().weight(1).matchParentHeight(),
                FixedSizeFactory.size(PANEL_WIDTH, 0)
                    .matchParentHeight()
                    .highlight(Rect.gradient(
                        GradientDirection.TOP_RIGHT_TO_BOTTOM_LEFT,
                        1711276032,
                        637534208
                    ))
                    .content(viewport, Positioning.start())
            );
    }

    /**
     * Declaration order sets the order of the tab buttons in elementTabs.
     */
    private enum Tab {
        CATALOG("Каталог"),
        SETS("Наборы"),
        OWNED("Моё");

        private final String title;

        Tab(String title) {
            this.title = title;
        }
    }

    /**
     * LOCKED shows the lock overlay or receiving button, AVAILABLE allows equipping, and EQUIPPED
     * shows the label and an unequip button.
     */
    private enum CosmeticState {
        LOCKED,
        AVAILABLE,
        EQUIPPED
    }
}
