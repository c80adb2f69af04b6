package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;

/** Stand-in for Minecraft's Item. */
public class Item {
    public final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    public static class Properties {
        public ToolMaterial material;
        public float attackDamage;
        public float attackSpeed;
        final Map<DataComponentType<?>, Object> components = new HashMap<>();

        public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) {
            this.material = material;
            this.attackDamage = attackDamage;
            this.attackSpeed = attackSpeed;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }
}
