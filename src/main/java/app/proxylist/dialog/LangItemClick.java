/*
 * Handles a tap on a source row in SourceDialog: it moves the selection flag to the tapped row and
 * refreshes both affected rows.
 */
package app.proxylist.dialog;

import android.view.View;

import telegram.proxy.list.data.Lang;

public final class LangItemClick implements View.OnClickListener {
    public final SourceDialog.LangAdapter.LangViewHolder holder;
    public final SourceDialog.LangAdapter.LangSelectListener listener;

    public LangItemClick(SourceDialog.LangAdapter.LangViewHolder holder, SourceDialog.LangAdapter.LangSelectListener langSelectListener) {
        this.holder = holder;
        this.listener = langSelectListener;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        // The listener must be a LangSelectListenerImpl, since only that class carries the adapter
        // used here.
        SourceDialog.LangAdapter adapter = ((LangSelectListenerImpl) listener).adapter;
        // only one source can be selected at a time
        for (int i = 0; i < adapter.langs.size(); i++) {
            Lang lang = adapter.langs.get(i);
            if (lang.isSelected()) {
                lang.setSelected(false);
                adapter.notifyItemChanged(i);
                break;
            }
        }
        // Example: with row 0 selected and row 2 tapped, row 0 is cleared and redrawn first, then
        // row 2 is marked and redrawn.
        adapter.langs.get(position).setSelected(true);
        adapter.notifyItemRangeChanged(position, 1);
    }
}
