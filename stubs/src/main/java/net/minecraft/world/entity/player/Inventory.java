// Stand-in for the host's class net.minecraft.world.entity.player.Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** 36 main slots (0 to 8 the hotbar) and the selected hotbar slot. */
public class Inventory implements Container {
	public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
	public int f_35977_;
	public final Player f_35978_;
	private int changes;

	public Inventory(Player player) {
		this.f_35978_ = player;
	}

	public ItemStack m_36056_() {
		return f_35974_.get(f_35977_);
	}

	public int m_6643_() {
		return f_35974_.size();
	}

	public ItemStack m_8020_(int slot) {
		return f_35974_.get(slot);
	}

	public void m_6836_(int slot, ItemStack stack) {
		f_35974_.set(slot, stack);
		m_6596_();
	}

	public void m_6596_() {
		changes++;
	}

	public int m_18947_(Item item) {
		int n = 0;
		for (ItemStack s : f_35974_)
			if (s.m_41720_() == item)
				n += s.m_41613_();
		return n;
	}

	/** Puts the stack into a matching stack or the first empty slot; false when it does not fit. */
	public boolean m_36054_(ItemStack stack) {
		for (ItemStack s : f_35974_)
			if (!s.m_41619_() && s.m_41720_() == stack.m_41720_() && s.m_41613_() + stack.m_41613_() <= s.m_41741_()) {
				s.m_41769_(stack.m_41613_());
				stack.m_41764_(0);
				m_6596_();
				return true;
			}
		for (int i = 0; i < f_35974_.size(); i++)
			if (f_35974_.get(i).m_41619_()) {
				f_35974_.set(i, stack.m_41777_());
				stack.m_41764_(0);
				m_6596_();
				return true;
			}
		return false;
	}

	/** Takes up to count items of the stacks that match, here and then in the crafting grid; returns how many were taken. */
	public int m_36022_(java.util.function.Predicate<ItemStack> match, int count, Container craftSlots) {
		int taken = 0;
		for (Container c : java.util.List.of(this, craftSlots))
			for (int i = 0; i < c.m_6643_(); i++) {
				ItemStack s = c.m_8020_(i);
				if (taken < count && !s.m_41619_() && match.test(s)) {
					int n = Math.min(count - taken, s.m_41613_());
					s.m_41774_(n);
					taken += n;
				}
			}
		if (taken > 0)
			m_6596_();
		return taken;
	}
}
