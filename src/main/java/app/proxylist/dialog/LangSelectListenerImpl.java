/*
 * Holds the LangAdapter so that LangItemClick can reach the rows it reselects; it adds no
 * behaviour of its own.
 */
package app.proxylist.dialog;

public final class LangSelectListenerImpl implements SourceDialog.LangAdapter.LangSelectListener {
    public final SourceDialog.LangAdapter adapter;

    public LangSelectListenerImpl(SourceDialog.LangAdapter langAdapter) {
        this.adapter = langAdapter;
    }
}
