/*
 * Shows a list of task colours in a RecyclerView in one of two modes fixed at construction: a
 * popup picker that checks the task's current colour, or a search filter with a "search all"
 * header row above the colours. Callers feed colours through replaceData, which fills both the
 * popup list and the search list with its extra header slot, then refreshes the view. Binding
 * reads the shared selection fields colorTask and colorSearch to decide which check or "none" icon
 * each row shows. Clicks in the view holders update colorSearch and report the chosen colour to
 * the matching listener; the adapter does not re-bind on its own after a click.
 */
package com.jalvitro.doiap.main.tasks.colors;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jalvitro.databinding.ItemColorKeyboardAccBinding;
import com.jalvitro.databinding.ItemColorSearchAllBinding;
import com.jalvitro.databinding.ItemColorSearchBinding;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.data.entity.Color;
import com.jalvitro.doiap.main.manager.FlavorManager;
import com.jalvitro.doiap.main.util.FontsLoader;
import com.jalvitro.doiap.main.util.ThemeUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class ColorsAdapter extends RecyclerView.Adapter<ColorsAdapter.ColorsViewHolder>{
    public Context context;
    public LifecycleOwner lifecycleOwner;
    public final ColorsViewModel viewModel;
    /**
     * Decides, for the life of the adapter, which layouts are inflated and which list backs the
     * positions, the item count and the ids.
     */
    public COLOR_LIST_TYPE listType;

    public static final int VIEW_TYPE_SEARCH_ALL = 0;
    public static final int VIEW_TYPE_SEARCH_SELECT = 1;

    public enum COLOR_LIST_TYPE {POPUP, SEARCH};

    /**
     * Holds the very list passed to replaceData, not a copy, and backs positions directly in popup
     * mode because that mode has no header row.
     */
    public @Getter List<Color> colorsListPopup;
    /**
     * The colour that popup rows show as checked. Rows compare it to their own colour by colour
     * code.
     */
    public @Setter @Getter Color colorTask;
    /**
     * Starts as the search-all colour, so the header checkbox is checked on the first bind.
     */
    public @Setter @Getter Color colorSearch = Color.getSearchAllColor();
    /**
     * A copy of the popup list with a null entry at index 0 that stands for the header row, so it
     * is always one entry longer than colorsListPopup.
     */
    public List<Color> colorListSearch;

    public ColorPopupItemClickListener colorPopupItemListener = null;
    public ColorSearchItemClickListener colorSearchItemListener = null;

    public interface ColorPopupItemClickListener {
        void onColorClicked(Color color);
    }

    public interface ColorSearchItemClickListener {
        void onColorClicked(Color color);
    }

    public ColorsAdapter(Context context, LifecycleOwner activity, COLOR_LIST_TYPE listType, ColorsViewModel viewModel) {
        this.context = context;
        this.lifecycleOwner = activity;
        this.listType = listType;
        this.viewModel = viewModel;

        // Stable ids come from getItemId, which returns colour codes, so each colour code should
        // appear only once in the list given to replaceData.
        setHasStableIds(true);
    }

    public void setColorPopupItemListener(ColorPopupItemClickListener listener) {
        this.colorPopupItemListener = listener;
    }

    public void setColorSearchItemListener(ColorSearchItemClickListener listener) {
        this.colorSearchItemListener = listener;
    }

    @NonNull
    @Override
    public ColorsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ColorsViewHolder colorsViewHolder = null;

        // The layout is chosen by listType first; viewType only tells the header apart from colour
        // rows in SEARCH mode.
        switch (listType) {
            case POPUP:
                ItemColorKeyboardAccBinding binding =
                        DataBindingUtil.inflate(
                                LayoutInflater.from(parent.getContext()),
                                R.layout.item_color_keyboard_acc,
                                parent,
                                false);
                colorsViewHolder = new PopupColorViewHolder(binding);
                break;

            case SEARCH:
                if (viewType == VIEW_TYPE_SEARCH_ALL) {
                    ItemColorSearchAllBinding binding2 =
                            DataBindingUtil.inflate(
                                    LayoutInflater.from(parent.getContext()),
                                    R.layout.item_color_search_all,
                                    parent,
                                    false);
                    colorsViewHolder = new SearchColorAllViewHolder(binding2);
                } else if (viewType == VIEW_TYPE_SEARCH_SELECT) {
                    ItemColorSearchBinding binding3 =
                            DataBindingUtil.inflate(
                                    LayoutInflater.from(parent.getContext()),
                                    R.layout.item_color_search,
                                    parent,
                                    false);
                    colorsViewHolder = new SearchColorViewHolder(binding3);
                }
                break;
        }

        // Fallback holder for any unknown list/view type
        if (colorsViewHolder == null) {
            colorsViewHolder = new ColorsViewHolder(parent);
        }

        return colorsViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ColorsViewHolder holder, final int position) {
        switch (listType) {
            case POPUP: {
                PopupColorViewHolder popupColorViewHolder = (PopupColorViewHolder) holder;
                // The position indexes colorsListPopup without any offset because popup mode has
                // no header.
                int color = colorsListPopup.get(position).getColor();

                Drawable previewBackgroundDrawable = ThemeUtil.Companion.getInstance().getTaskColorLabel(context, 1, color);
                popupColorViewHolder.binding.viewPreview.setBackground(previewBackgroundDrawable);

                // 8 is the "none" colour
                if (color == 8) {
                    popupColorViewHolder.binding.ivCheck.setVisibility(View.GONE);
                    popupColorViewHolder.binding.ivNone.setVisibility(View.VISIBLE);
                    popupColorViewHolder.setBorderVisibility(View.GONE);
                    if (ThemeUtil.Companion.getInstance().isDarkTheme()) {
                        popupColorViewHolder.binding.ivNone.setColorFilter(ContextCompat.getColor(context, R.color.color_white));
                    } else {
                        popupColorViewHolder.binding.ivNone.clearColorFilter();
                    }
                } else {
                    popupColorViewHolder.binding.ivNone.setVisibility(View.GONE);
                    // colorTask must already be set, through setTargetTaskColor or
                    // clearTargetTaskColorList, before a row other than "none" is bound, because
                    // it is read here without a null check.
                    if (colorTask.getColor() == color) {
                        popupColorViewHolder.binding.ivCheck.setVisibility(View.VISIBLE);
                    } else {
                        popupColorViewHolder.binding.ivCheck.setVisibility(View.GONE);
                    }
                    // Colour 16 gets a border in dark theme so it stays visible
                    if (!FlavorManager.sharedInstance().isSpringStyle() && color == 16 && ThemeUtil.Companion.getInstance().isDarkTheme()) {
                        popupColorViewHolder.setBorderVisibility(View.VISIBLE);
                    } else {
                        popupColorViewHolder.setBorderVisibility(View.GONE);
                    }
                }
                break;
            }

            case SEARCH:
                if (holder instanceof SearchColorAllViewHolder) {
                    SearchColorAllViewHolder searchColorAllViewHolder = (SearchColorAllViewHolder) holder;
                    // The cast requires a StaggeredGridLayoutManager. Full span puts the header on
                    // its own row across every column.
                    StaggeredGridLayoutManager.LayoutParams layoutParams =
                            (StaggeredGridLayoutManager.LayoutParams) searchColorAllViewHolder.itemView.getLayoutParams();
                    layoutParams.setFullSpan(true);

                    searchColorAllViewHolder.binding.cbAll.setTextColor(ThemeUtil.Companion.getInstance().getSearchColorFilterAllItemTextColor());
                    searchColorAllViewHolder.binding.cbAll.setTypeface(FontsLoader.sharedInstance().getTypeface());
                    searchColorAllViewHolder.binding.cbAll.setTextSize(FontsLoader.sharedInstance().convertTextSize(14, false));
                    // -1 marks the "search all" colour
                    searchColorAllViewHolder.binding.cbAll.setChecked(colorSearch.getColor() == -1);
                    searchColorAllViewHolder.binding.cbAll.setButtonDrawable(ThemeUtil.Companion.getInstance().getCommonCheckBoxDrawable());
                } else if(holder instanceof SearchColorViewHolder) {
                    SearchColorViewHolder searchColorViewHolder = (SearchColorViewHolder) holder;
                    // The position counts the header, so position 1 maps to the first colour of
                    // the popup list. For example, with [a, b], position 2 binds b.
                    int color = colorListSearch.get(position).getColor();
                    Drawable previewBackgroundDrawable = ThemeUtil.Companion.getInstance().getTaskColorLabel(context, 1, color);
                    searchColorViewHolder.binding.viewPreview.setBackground(previewBackgroundDrawable);

                    if (color == 8) {
                        searchColorViewHolder.binding.ivCheck.setVisibility(View.GONE);
                        searchColorViewHolder.binding.ivNone.setVisibility(View.VISIBLE);
                        // The "none" row marks selection by swapping between its on and off icons
                        // instead of showing ivCheck.
                        if (colorSearch.getColor() == color) {
                            searchColorViewHolder.binding.ivNone.setImageResource(R.drawable.icon_color_none_on);
                        } else {
                            searchColorViewHolder.binding.ivNone.setImageResource(R.drawable.icon_color_none_off);
                        }
                        // The white tint is applied only in dark theme while "none" is unselected;
                        // the selected "on" icon keeps its own colours.
                        if (ThemeUtil.Companion.getInstance().isDarkTheme() && colorSearch.getColor() != color) {
                            searchColorViewHolder.binding.ivNone.setColorFilter(ContextCompat.getColor(context, R.color.color_white));
                        } else {
                            searchColorViewHolder.binding.ivNone.clearColorFilter();
                        }
                    } else {
                        searchColorViewHolder.binding.ivNone.setVisibility(View.GONE);
                        if (colorSearch.getColor() == color) {
                            searchColorViewHolder.binding.ivCheck.setVisibility(View.VISIBLE);
                        } else {
                            searchColorViewHolder.binding.ivCheck.setVisibility(View.GONE);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // While the active list is still null, the count is 0, so a RecyclerView does not ask for
        // view types, ids or bindings before replaceData has run.
        if (listType == COLOR_LIST_TYPE.SEARCH) {
            if (colorListSearch == null) {
                return 0;
            } else {
                return colorListSearch.size();
            }
        } else {
            if (colorsListPopup == null) {
                return 0;
            } else {
                return colorsListPopup.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry appears only at index 0, where setList inserts it, so only the first
        // position becomes the header.
        if (listType == COLOR_LIST_TYPE.SEARCH) {
            if (colorListSearch.get(position) == null) {
                return VIEW_TYPE_SEARCH_ALL;
            } else {
                return VIEW_TYPE_SEARCH_SELECT;
            }
        } else {
            // The base adapter returns 0 here. onCreateViewHolder ignores that value in popup mode
            // and always inflates the keyboard layout.
            return super.getItemViewType(position);
        }
    }

    @Override
    public long getItemId(int position) {
        if (listType == COLOR_LIST_TYPE.SEARCH) {
            if (colorListSearch.get(position) == null) {
                // The header gets id -1, the same code the search-all colour uses, so it does not
                // collide with a real colour code unless some colour also uses -1.
                return -1;
            } else {
                return colorListSearch.get(position).getColor();
            }
        } else {
            // Popup ids are raw colour codes, which only stay stable if the codes in the list are
            // distinct.
            return colorsListPopup.get(position).getColor();
        }
    }

    public void replaceData(List<Color> colors) {
        setList(colors);
    }

    private void setList(List<Color> colors) {
        // A null list is ignored. The previous lists stay in place and the view is not notified.
        if (colors == null) {
            return;
        }

        // Both lists are rebuilt on every call, whatever the listType, so switching what a caller
        // reads later needs no extra step.
        colorsListPopup = colors;
        if (colorListSearch == null) {
            colorListSearch = new ArrayList<>();
        }

        colorListSearch.clear();
        colorListSearch.addAll(colorsListPopup);
        // Clearing the search list and re-adding keeps one header. For example, [a, b, c] becomes
        // [null, a, b, c], giving 4 items in search mode and 3 in popup mode.
        colorListSearch.add(0, null);

        // A full refresh is needed because the list contents and the stable ids may all have
        // changed.
        notifyDataSetChanged();
    }

    /**
     * Looks the code up in the view model's current LiveData value, not in the adapter's own
     * lists. It returns the none colour when there is no view model, when the list is null or
     * empty, or when nothing matches. For example, code 99 with no matching colour gives the none
     * colour.
     */
    public final Color findColorByColorCode(int colorCode) {
        if (viewModel == null) {
            return Color.getNoneColor();
        }

        // getValue returns a snapshot, so this lookup reflects only colours the view model has
        // already published.
        List<Color> colors = viewModel.getColorsList().getValue();
        if (colors == null || colors.isEmpty()) {
            return Color.getNoneColor();
        }

        for (Color color : colors) {
            if (color.getColor() == colorCode) {
                return color;
            }
        }

        return Color.getNoneColor();
    }

    public void clearTargetTaskColorList() {
        // Only the field changes here; rows show the new check state on their next bind, so the
        // caller must trigger a refresh.
        colorTask = Color.getNoneColor();
    }

    public void setTargetTaskColor(int colorId) {
        // An unknown colorId falls back to the none colour through findColorByColorCode, so
        // colorTask is never left null by this method.
        colorTask = findColorByColorCode(colorId);
    }

    public class PopupColorViewHolder extends ColorsViewHolder {
        public final ItemColorKeyboardAccBinding binding;

        public PopupColorViewHolder(ItemColorKeyboardAccBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The border starts hidden, and onBindViewHolder sets it for each colour.
            this.binding.viewBorder.setVisibility(View.GONE);

            ThemeUtil.Companion.getInstance().applyColorPreviewClipping(binding.containerPreview);
            ThemeUtil.Companion.getInstance().adjustColorPreviewSize(binding.viewPreview);
            ThemeUtil.Companion.getInstance().positionColorCheckIcon(binding.ivCheck);

            // Reports the colour at the holder's current adapter position, which stays correct
            // after items move. When no listener is set, the click does nothing.
            binding.containerPreview.setOnClickListener(v -> {
                if (ColorsAdapter.this.colorPopupItemListener != null) {
                    ColorsAdapter.this.colorPopupItemListener.onColorClicked(ColorsAdapter.this.colorsListPopup.get(getAdapterPosition()));
                }
            });
        }

        public void setBorderVisibility(int visibility) {
            binding.viewBorder.setVisibility(visibility);
        }
    }

    public class SearchColorAllViewHolder extends ColorsViewHolder {
        public final ItemColorSearchAllBinding binding;

        public SearchColorAllViewHolder(ItemColorSearchAllBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Toggles the filter: if it is search-all it becomes the none colour; any other value,
            // including a specific colour, becomes search-all. The checkbox text only updates
            // after the view is re-bound.
            binding.cbAll.setOnClickListener(v -> {
                if (ColorsAdapter.this.colorSearch.equals(Color.getSearchAllColor())) {
                    ColorsAdapter.this.colorSearch = Color.getNoneColor();
                } else {
                    ColorsAdapter.this.colorSearch = Color.getSearchAllColor();
                }
                if (ColorsAdapter.this.colorSearchItemListener != null) {
                    // The listener receives the new colorSearch value, not the previous one.
                    ColorsAdapter.this.colorSearchItemListener.onColorClicked(ColorsAdapter.this.colorSearch);
                }
            });
        }
    }

    public class SearchColorViewHolder extends ColorsViewHolder {
        public final ItemColorSearchBinding binding;

        public SearchColorViewHolder(ItemColorSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            ThemeUtil.Companion.getInstance().applyColorPreviewClipping(binding.containerPreview);
            ThemeUtil.Companion.getInstance().adjustColorPreviewSize(binding.viewPreview);
            ThemeUtil.Companion.getInstance().positionColorCheckIcon(binding.ivCheck);

            binding.containerPreview.setOnClickListener(v -> {
                // colorSearch is updated before the listener runs, so a listener that reads
                // getColorSearch sees the new choice. Header rows never use this holder, so the
                // stored colour is never the null header entry.
                ColorsAdapter.this.colorSearch = ColorsAdapter.this.colorListSearch.get(getAdapterPosition());
                if (ColorsAdapter.this.colorSearchItemListener != null) {
                    ColorsAdapter.this.colorSearchItemListener.onColorClicked(ColorsAdapter.this.colorListSearch.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * A plain holder used as the common parent type and as the fallback when no specific layout
     * matches.
     */
    public static class ColorsViewHolder extends RecyclerView.ViewHolder {
        public ColorsViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
