/*
 * Serves both RecyclerView and ListView from one list. Subclasses give a layout id and a
 * ZZViewHolder per view type, and the holder's updateView fills each row on both paths. Each
 * change method that acts edits the list, notifies RecyclerView through notifyDataSetChanged and
 * ListView observers through mDataSetObservable, then shows or hides the optional empty view.
 */
package cn.elbedor.ui.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ZZAdapter<T> extends RecyclerView.Adapter<ZZViewHolder> implements ListAdapter {
    /**
     * Null until setList or an add method supplies one; counts treat null as zero.
     */
    protected List<T> list;


    /**
     * Held while the list is swapped or edited and while getCount reads its size.
     */
    private final Object lock = new Object();
    /**
     * Holds the ListView observers registered through ListAdapter; RecyclerView.Adapter keeps its
     * own observers apart.
     */
    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    private OnItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    protected void bindViewHolderData(ZZViewHolder holder, int position, T t) {
        holder.updateView(position, t);
    }

    protected abstract int getLayoutIdByViewType(int viewType);

    protected abstract ZZViewHolder getViewHolderByViewType(View view, int viewType);

    @Override
    public ZZViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent for layout params but not attached; RecyclerView attaches the
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutIdByViewType(viewType), parent, false);
        return getViewHolderByViewType(view, viewType);
    }

    @Override
    public void onBindViewHolder(final ZZViewHolder holder, int position) {
        //点击事件的处理
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at click time, so it stays right after items move; it is
                    // RecyclerView.NO_POSITION (-1) when the holder has no current adapter
                    // position.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onItemLongClick(v,holder.getAdapterPosition());
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
        bindViewHolderData(holder, position, getItem(position));
    }

    @Override
    public int getItemCount() {
        // Delegates to getCount so both paths report the same size.
        return getCount();
    }


    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }


    /**
     * Separate name because RecyclerView.Adapter.notifyDataSetChanged is final and reaches only
     * RecyclerView observers.
     */
    public void notifyListDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

    public void notifyDataSetInvalidated() {
        mDataSetObservable.notifyInvalidated();
    }

    @Override
    public int getCount() {
        synchronized (lock) {
            return list == null ? 0 : list.size();
        }
    }

    @Override
    public T getItem(int position) {
        // Throws when list is null or position is out of range; callers must stay below getCount.
        return list.get(position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ZZViewHolder holder = null;
        if (convertView == null) {
            // The ListView path always uses view type 0.
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutIdByViewType(0), parent, false);
            holder = getViewHolderByViewType(convertView, 0);
            convertView.setTag(holder);
        } else {
            try {
                // A tag that is not a ZZViewHolder makes the cast fail; holder stays null and the
                // row is inflated again below, as with a missing tag.
                holder = (ZZViewHolder) convertView.getTag();
            } catch (Exception e) {
            }
        }
        if (holder == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutIdByViewType(0), parent, false);
            holder = getViewHolderByViewType(convertView, 0);
            convertView.setTag(holder);
        }
        holder.updateView(position, getItem(position));
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Matches getView, which only builds type 0 rows.
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return list == null || list.size() == 0;
    }


    public void setList(List<T> list) {
        synchronized (lock) {
            // Once a list is held, its contents are replaced in place and the argument is copied;
            // a null argument clears it. On the first call the caller's list itself is kept, and
            // the held list passed again stays as it is.
            if (this.list != null && this.list != list) {
                this.list.clear();
                if (list != null) {
                    this.list.addAll(list);
                }
            } else {
                this.list = list;
            }

            notifyDataSetChanged();
            notifyListDataSetChanged();
            update();
        }
    }

    public void addList(List<T> list) {
        if (list != null) {
            synchronized (lock) {
                if (this.list == null) {
                    this.list = new ArrayList<>();
                }
                this.list.addAll(list);
                notifyDataSetChanged();
                notifyListDataSetChanged();
                update();
            }

        }
    }

    public void addList(int location, List<T> list) {
        if (list != null) {
            synchronized (lock) {
                if (this.list == null) {
                    this.list = new ArrayList<>();
                }
                // location must lie from 0 to the current size, else List.addAll throws; e.g. size
                // 2 accepts 0, 1 or 2, and a new list accepts only 0.
                this.list.addAll(location, list);
                notifyDataSetChanged();
                notifyListDataSetChanged();
                update();
            }
        }
    }


    public void replace(int location, T t) {
        // Only indexes 0 to size-1 act; for size 3 that is 0, 1, 2, and others return with no
        // notification.
        if (list != null && location >= 0 && location <= list.size() - 1) {
            synchronized (lock) {
                list.remove(location);
                // A null t leaves the item removed, so the list shrinks by one.
                if (t != null) {
                    list.add(location, t);
                }
            }
            notifyDataSetChanged();
            notifyListDataSetChanged();
            update();
        }
    }

    public void remove(int location) {
        // An out-of-range index changes nothing and sends no notification.
        if (list != null && location >= 0 && location <= list.size() - 1) {
            synchronized (lock) {
                list.remove(location);
            }
            notifyDataSetChanged();
            notifyListDataSetChanged();
            update();
        }
    }

    private void update() {
        if (empty != null) {
            // Visible only while there are no items.
            empty.setVisibility(getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }


    public void addT(T t) {
        // Null items are ignored and send no notification.
        if (t != null) {
            synchronized (lock) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(t);
            }
            notifyDataSetChanged();
            notifyListDataSetChanged();
            update();
        }
    }

    /**
     * Toggled by update; setEmpty does not toggle it, so its state only changes at the next list
     * change.
     */
    private View empty;

    public void setEmpty(View empty) {
        this.empty = empty;
    }


}
