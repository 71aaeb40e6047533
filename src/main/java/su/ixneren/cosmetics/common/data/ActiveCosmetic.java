package su.ixneren.cosmetics.common.data;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.experimental.Accessors;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagString;

import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.cosmetics.common.misc.IAnimatable;

/**
 * Активная косметика игрока
 */
@Getter
@Accessors(fluent = true)
@EqualsAndHashCode
@RequiredArgsConstructor
public class ActiveCosmetic implements IAnimatable {

    /**
     * Пустой активный предмет
     */
    public static final ActiveCosmetic EMPTY = new ActiveCosmetic("", 0, null);

    /**
     * Создаёт {@link ActiveCosmetic} из {@link NBTBase}
     *
     * @param nbt nbt предмета
     * @return {@link ActiveCosmetic}
     */
    public static ActiveCosmetic of(NBTBase nbt) {
        // короткая форма: только id
        if (nbt instanceof NBTTagString nbtTagString) {
            // A bare string means tier 1 with no skin, the same short form that toNBT writes.
            return new ActiveCosmetic(nbtTagString.func_150285_a_(), 1, null);
        }

        if (nbt instanceof NBTTagCompound nbtTagCompound) {
            // Tier falls back to 1 and skin to null when not read from the compound, matching what
            // toNBT leaves out.
            return new ActiveCosmetic(
                nbtTagCompound.func_74779_i("id"),
                nbtTagCompound.func_150297_b("tier", 1)
                    ? nbtTagCompound.func_74771_c("tier")
                    : 1,
                nbtTagCompound.func_74764_b("skin")
                    ? nbtTagCompound.func_74779_i("skin")
                    : null
            );
        }

        // Any other tag type, and null, gives EMPTY.
        return EMPTY;
    }

    /**
     * Создаёт {@link NBTBase} из этого объекта
     *
     * @return объект из игры
     */
    @SuppressWarnings("ConstantConditions")
    public NBTBase toNBT() {
        // короткая форма: только id
        if (tier == 1 && skin == null) {
            return new NBTTagString(id);
        }

        NBTTagCompound compound = new NBTTagCompound();
        compound.func_74778_a("id", id);
        if (tier != 1) {
            // Tier is narrowed to a byte, so only -128..127 survive a round trip. For example, 200
            // would come back as -56.
            compound.func_74774_a("tier", (byte) tier);
        }
        if (skin != null) {
            compound.func_74778_a("skin", skin);
        }
        return compound;
    }

    /**
     * Ключ разблокировки предмета.
     *
     * @return ключ вида cosmeticId, cosmeticId.tier или cosmeticId.tier.skin
     */
    public String getUnlockKey() {
        // Examples: ("hat", 1, null) gives "hat", ("hat", 2, null) gives "hat.2", and ("hat", 1,
        // "red") gives "hat.1.red". An empty skin counts as no skin here, although toNBT still
        // writes it.
        boolean hasSkin = (skin != null && !skin.isEmpty());
        String key = tier == 1 && !hasSkin ? id : id + '.' + tier;
        return hasSkin ? key + '.' + skin : key;
    }

    /**
     * @return true, если id пустой
     */
    public boolean isEmpty() {
        // True for EMPTY.
        return id.isEmpty();
    }

    /**
     * Transient, so Lombok leaves it out of equals and hashCode. Equality rests only on id, tier
     * and skin.
     */
    @Getter(AccessLevel.NONE)
    private final transient AnimationFactory factory = new AnimationFactory(this);

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController<>(
            this,
            "controller",
            0,
            this::predicate
        ));
    }

    /**
     * Every state plays the looping "idle" animation.
     */
    private PlayState predicate(AnimationEvent<ActiveCosmetic> event) {
        event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    /**
     * id предмета косметики, не обязательно должно быть в CosmeticRegistry
     */
    private final String id;
    /**
     * Тир предмета
     * */
    private final int tier;
    /**
     * Скин предмета из {@link CosmeticData#getSkins(int)} для {@link #tier}, либо null
     */
    private final String skin;
}
