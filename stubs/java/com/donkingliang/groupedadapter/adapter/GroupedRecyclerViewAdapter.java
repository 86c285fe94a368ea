/*
 * Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter), which Maven Central does not
 * serve: a RecyclerView adapter over groups. Each group takes, in order, an optional header, its children
 * and an optional footer; the subclass reports counts and layouts and binds each part, and this class maps
 * adapter positions to (group, child) and back. Only the members the app calls.
 */
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_CHILD = 3;

    protected Context mContext;
    /**
     * Child count of each group as the RecyclerView last saw it (taken with every item count), so that
     * notifyChildrenRemoved/Inserted can tell how many rows changed after the subclass changed its data.
     */
    private int[] mShownChildren = new int[0];
    private OnHeaderClickListener mOnHeaderClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    @LayoutRes
    public abstract int getHeaderLayout(int viewType);

    @LayoutRes
    public abstract int getFooterLayout(int viewType);

    @LayoutRes
    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    @Override
    public int getItemCount() {
        int groups = getGroupCount();
        mShownChildren = new int[groups];
        int count = 0;
        for (int g = 0; g < groups; g++) {
            mShownChildren[g] = getChildrenCount(g);
            count += groupSize(g, mShownChildren[g]);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // View types are fixed here: 1 for every header, 2 for every footer and 3 for every child,
        // and the layout methods are handed those same numbers. The library asks the overridable
        // getHeaderViewType, getFooterViewType and getChildViewType instead, so a subclass there
        // can give one kind of row several layouts.
        int[] at = locate(position);
        return at[1] == -1 ? TYPE_HEADER : at[1] == -2 ? TYPE_FOOTER : TYPE_CHILD;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] == -1) {
            holder.itemView.setOnClickListener(mOnHeaderClickListener == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The group is found again at click time: rows above may have come or gone.
                    int now = holder.getAdapterPosition();
                    if (mOnHeaderClickListener != null && now != RecyclerView.NO_POSITION) {
                        mOnHeaderClickListener.onHeaderClick(GroupedRecyclerViewAdapter.this, holder, locate(now)[0]);
                    }
                }
            });
            onBindHeaderViewHolder(holder, at[0]);
        } else if (at[1] == -2) {
            onBindFooterViewHolder(holder, at[0]);
        } else {
            onBindChildViewHolder(holder, at[0], at[1]);
        }
    }

    /** Told when a group's header row is tapped (taps its own clickable views take are not). */
    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
        notifyDataChanged();
    }

    /** Everything may have changed. */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** The group now has fewer children (all of them, when it reports none); the rows past them go. */
    public void notifyChildrenRemoved(int groupPosition) {
        // Only the rows past the new child count are removed, and a count that did not drop falls
        // back to a full refresh. The library's notifyChildrenRemoved removes every child row of
        // the group.
        int before = shownChildren(groupPosition);
        int now = getChildrenCount(groupPosition);
        if (now >= before) {
            notifyDataChanged();
            return;
        }
        mShownChildren[groupPosition] = now;
        notifyItemRangeRemoved(firstChildPosition(groupPosition) + now, before - now);
    }

    /** The group now has more children (all of them, when it had none); the new rows follow the old. */
    public void notifyChildrenInserted(int groupPosition) {
        // Likewise, only the rows beyond the old count are inserted here, while the library's
        // notifyChildrenInserted inserts the group's whole child list as new rows.
        int before = shownChildren(groupPosition);
        int now = getChildrenCount(groupPosition);
        if (now <= before) {
            notifyDataChanged();
            return;
        }
        mShownChildren[groupPosition] = now;
        notifyItemRangeInserted(firstChildPosition(groupPosition) + before, now - before);
    }

    private int shownChildren(int groupPosition) {
        return groupPosition < mShownChildren.length ? mShownChildren[groupPosition] : getChildrenCount(groupPosition);
    }

    private int groupSize(int groupPosition, int children) {
        return (hasHeader(groupPosition) ? 1 : 0) + children + (hasFooter(groupPosition) ? 1 : 0);
    }

    /** Adapter position of the group's first child, counted as the RecyclerView last saw the groups. */
    private int firstChildPosition(int groupPosition) {
        int position = 0;
        for (int g = 0; g < groupPosition; g++) {
            position += groupSize(g, shownChildren(g));
        }
        return position + (hasHeader(groupPosition) ? 1 : 0);
    }

    /** {group, child}; child is -1 for the header and -2 for the footer. */
    private int[] locate(int position) {
        int groups = getGroupCount();
        for (int g = 0; g < groups; g++) {
            if (hasHeader(g)) {
                if (position == 0) return new int[]{g, -1};
                position--;
            }
            int children = getChildrenCount(g);
            if (position < children) return new int[]{g, position};
            position -= children;
            if (hasFooter(g)) {
                if (position == 0) return new int[]{g, -2};
                position--;
            }
        }
        throw new IndexOutOfBoundsException("No item at that position");
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }
}
