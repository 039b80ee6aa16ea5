package routes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over several sections, each a list of rows with an optional header and footer
 * view around it. Positions run through the sections in order: header, rows, footer.
 * Rows take view types 0 .. rowViewTypes-1 from getRowViewType; headers and footers take the
 * types after those, or IGNORE_ITEM_VIEW_TYPE (never recycled) when their count is 0.
 */
public abstract class SectionedListAdapter extends BaseAdapter {
    private final int headerViewTypes;
    private final int sectionCount;
    private final int rowViewTypes;
    private final int footerViewTypes;

    protected SectionedListAdapter(int headerViewTypes, int sectionCount, int rowViewTypes, int footerViewTypes) {
        this.headerViewTypes = headerViewTypes;
        this.sectionCount = sectionCount;
        this.rowViewTypes = rowViewTypes;
        this.footerViewTypes = footerViewTypes;
    }

    public abstract int getRowViewType(int position);

    public abstract boolean hasSectionHeader(int section);

    public abstract boolean hasSectionFooter(int section);

    public abstract View newSectionHeaderView(int section, ViewGroup parent);

    public abstract View newSectionFooterView(int section, ViewGroup parent);

    /**
     * The rows of a section; null counts as empty.
     */
    public abstract List<?> getSection(int section);

    private int rowCount(int section) {
        List<?> rows = getSection(section);
        return rows == null ? 0 : rows.size();
    }

    private int sectionSize(int section) {
        return (hasSectionHeader(section) ? 1 : 0) + rowCount(section) + (hasSectionFooter(section) ? 1 : 0);
    }

    /**
     * The position's offset within its section (the header, if any, is 0).
     */
    private int offsetInSection(int position) {
        int section = getSectionIndex(position);
        if (section < 0)
            return -1;
        for (int s = 0; s < section; s++)
            position -= sectionSize(s);
        return position;
    }

    /**
     * The section that holds the position, or -1 past the end.
     */
    public int getSectionIndex(int position) {
        for (int s = 0; s < sectionCount; s++) {
            int size = sectionSize(s);
            if (position < size)
                return s;
            position -= size;
        }
        return -1;
    }

    private boolean isHeader(int position) {
        int section = getSectionIndex(position);
        return section >= 0 && hasSectionHeader(section) && offsetInSection(position) == 0;
    }

    /**
     * True for a section's header or footer.
     */
    public boolean isSectionBoundary(int position) {
        if (isHeader(position))
            return true;
        int section = getSectionIndex(position);
        return section >= 0 && hasSectionFooter(section) && offsetInSection(position) == sectionSize(section) - 1;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int s = 0; s < sectionCount; s++)
            count += sectionSize(s);
        return count;
    }

    /**
     * The row at the position, or null for a header or footer.
     */
    @Override
    public Object getItem(int position) {
        if (isSectionBoundary(position))
            return null;
        int section = getSectionIndex(position);
        int row = offsetInSection(position) - (hasSectionHeader(section) ? 1 : 0);
        return getSection(section).get(row);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, rowViewTypes + headerViewTypes + footerViewTypes);
    }

    @Override
    public int getItemViewType(int position) {
        if (!isSectionBoundary(position))
            return getRowViewType(position);
        if (isHeader(position))
            return headerViewTypes > 0 ? rowViewTypes : IGNORE_ITEM_VIEW_TYPE;
        return footerViewTypes > 0 ? rowViewTypes + headerViewTypes : IGNORE_ITEM_VIEW_TYPE;
    }

    /**
     * The header or footer view at the position, reusing convertView when there is one.
     */
    public View getSectionBoundaryView(int position, View convertView, ViewGroup parent) {
        if (convertView != null)
            return convertView;
        int section = getSectionIndex(position);
        return isHeader(position) ? newSectionHeaderView(section, parent) : newSectionFooterView(section, parent);
    }
}
