/*
 * Holds a language choice: a display name, a short code and a selection flag.
 */
package telegram.proxy.list.data;

public class Lang {
    private boolean isSelected;
    private String realName;
    private String shortName;

    @Override
    public boolean equals(Object o) {
        // Equality uses only shortName, which matches hashCode, so selection and display name are
        // ignored.
        return ((Lang)o).shortName.equals(shortName);
    }

    @Override
    public int hashCode() {
        return shortName.hashCode();
    }

    public String getRealName() {
        return realName;
    }

    public String getShortName() {
        return shortName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
