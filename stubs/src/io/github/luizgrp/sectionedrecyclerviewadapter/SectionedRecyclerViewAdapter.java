// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter (not served): one RecyclerView adapter over several sections.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Rows follow the sections in the order they were added: each section's header (if it has one),
 * then its items. Every section gets two view types of its own, header and item.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Section> sections = new ArrayList<>();
    private final Map<Section, Integer> headerViewTypes = new IdentityHashMap<>();
    private final Map<Integer, Section> sectionsByViewType = new HashMap<>();
    /** Never reused, so a recycled holder never meets another section's view type. */
    private int nextViewType = 0;

    /** Returns the tag the section was added under. */
    public String addSection(Section section) {
        sections.add(section);
        headerViewTypes.put(section, nextViewType);
        sectionsByViewType.put(nextViewType, section);
        nextViewType += 2;
        // The tag is returned but never stored, so nothing can find the section by it later; the
        // library keeps its sections keyed by this tag.
        return UUID.randomUUID().toString();
    }

    public void removeAllSections() {
        sections.clear();
        headerViewTypes.clear();
        sectionsByViewType.clear();
    }

    public int getSectionCount() {
        return sections.size();
    }

    public SectionAdapter getAdapterForSection(Section section) {
        return new SectionAdapter(this, section);
    }

    int getSectionPosition(Section section) {
        int position = 0;
        for (Section s : sections) {
            if (s == section) {
                return position;
            }
            position += s.getSectionItemsTotal();
        }
        throw new IllegalArgumentException("The section is not in this adapter");
    }

    @Override
    public int getItemCount() {
        // Every section is counted here; the library leaves out sections hidden with
        // setVisible(false) and also counts footer rows.
        int count = 0;
        for (Section section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Section section = sectionAt(position);
        boolean header = section.hasHeader() && position == getSectionPosition(section);
        // Each row is only a header or an item here; the library also has footer, loading, failed
        // and empty view types, six per section.
        return headerViewTypes.get(section) + (header ? 0 : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section section = sectionsByViewType.get(viewType - viewType % 2);
        boolean header = viewType % 2 == 0;
        int layout = header ? section.parameters.headerResourceId : section.parameters.itemResourceId;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Section section = sectionAt(position);
        int inSection = position - getSectionPosition(section);
        if (section.hasHeader()) {
            if (inSection == 0) {
                section.onBindHeaderViewHolder(holder);
                return;
            }
            inSection--;
        }
        section.onBindItemViewHolder(holder, inSection);
    }

    private Section sectionAt(int position) {
        int first = 0;
        for (Section section : sections) {
            int total = section.getSectionItemsTotal();
            if (position < first + total) {
                return section;
            }
            first += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
