/*
 * Wraps either a withdraw record or a text label as one item for a multi-type list adapter. Each
 * constructor fixes the kind that getItemType reports and leaves the unused field null.
 */
package app.model.withdraw;

import com.alsarex.brand.garromex.entity.WithdrawRecordBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WithdrawRecordHolder implements MultiItemEntity {

    // Item type: 1 for a label row, 2 for a withdraw record row.
    public final int kind;
    /**
     * Null exactly when kind is 1. For kind 2 it holds whatever the record constructor received.
     */
    @Nullable
    public final WithdrawRecordBean bean;
    /**
     * Null exactly when kind is 2.
     */
    @Nullable
    public final String label;

    @Override
    public int getItemType() {
        return kind;
    }

    public WithdrawRecordHolder(@NotNull WithdrawRecordBean bean) {
        this.kind = 2;
        this.label = null;
        this.bean = bean;
    }

    public WithdrawRecordHolder(@NotNull String label) {
        this.kind = 1;
        this.bean = null;
        this.label = label;
    }
}
