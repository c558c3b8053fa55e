// Stand-in for the support library's RecyclerView: a scrolling list or grid (a GridView underneath)
// that shows every item of its adapter.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.HashMap;
import java.util.Map;

public class RecyclerView extends GridView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layout) {
        setNumColumns(layout.columns);
    }

    public void setAdapter(final Adapter adapter) {
        adapter.rows = new BaseAdapter() {
            private final Map<View, ViewHolder> holders = new HashMap<View, ViewHolder>();

            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            @SuppressWarnings("unchecked")
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = holders.get(convertView);
                if (holder == null) {
                    // Every row gets view type 0 here, while the support library passes the
                    // adapter's getItemViewType for the position.
                    holder = adapter.onCreateViewHolder(parent, 0);
                    holders.put(holder.itemView, holder);
                }
                adapter.onBindViewHolder(holder, position);
                return holder.itemView;
            }
        };
        setAdapter(adapter.rows);
    }

    public abstract static class LayoutManager {
        final int columns;

        LayoutManager(int columns) {
            this.columns = columns;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private BaseAdapter rows;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (rows != null) {
                rows.notifyDataSetChanged();
            }
        }
    }
}
