/*
 * Renders a list of ViewTypeProvider models in a RecyclerView. Each model's ViewType integer
 * becomes the adapter view type. createHolder turns that integer back into a ViewType, inflates
 * its layout and builds the holder with its factory. bindHolder then dispatches on the holder's
 * class, checks the model's class and throws InvalidViewModelException when they disagree.
 */
package com.zennevel.mydriveapp.information;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennevel.mydriveapp.information.ButtonViewHolder.ButtonModel;
import com.zennevel.mydriveapp.information.EditableViewHolder.EditableModel;
import com.zennevel.mydriveapp.information.InformationViewHolder.InformationModel;
import com.zennevel.mydriveapp.information.InformationViewHolder2.ViewType;
import com.zennevel.mydriveapp.information.InformationViewHolder2.ViewTypeProvider;
import com.zennevel.mydriveapp.information.TitleViewHolder.TitleModel;
import com.zennevel.mydriveapp.information.TitleWithIconsViewHolder.TitleWithIconsModel;

import java.util.Collections;
import java.util.List;

class InformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so counts and lookups work before setItems. The caller's list is stored as
     * passed, not copied.
     */
    private List<ViewTypeProvider> items = Collections.emptyList();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((InformationViewHolder2) holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // getValue is the int the framework hands back to onCreateViewHolder, so
        // ViewType.fromValue must map it back to the same type.
        return items.get(position).getViewType().getValue();
    }

    public InformationViewHolder2 createHolder(ViewGroup parent, int viewType) {
        ViewType type = ViewType.fromValue(viewType);
        // Inflated with attachToRoot false, as RecyclerView attaches holder views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(type.getLayoutRes(), parent, false);
        return type.getFactory().create(view);
    }

    /**
     * Holder classes are tested in turn, and a holder of none of these types is left unbound
     * without error. For example, a TitleViewHolder paired with a ButtonModel reaches bindTitle
     * and throws.
     */
    public void bindHolder(InformationViewHolder2 holder, int position) {
        ViewTypeProvider model = items.get(position);
        if (holder instanceof TitleViewHolder) {
            bindTitle((TitleViewHolder) holder, model);
        } else if (holder instanceof TitleWithIconsViewHolder) {
            bindTitleWithIcons((TitleWithIconsViewHolder) holder, model);
        } else if (holder instanceof InformationViewHolder) {
            bindInformation((InformationViewHolder) holder, model);
        } else if (holder instanceof ButtonViewHolder) {
            bindButton((ButtonViewHolder) holder, model);
        } else if (holder instanceof EditableViewHolder) {
            bindEditable((EditableViewHolder) holder, model);
        }
    }

    private void bindTitle(TitleViewHolder holder, ViewTypeProvider model) {
        if (model instanceof TitleModel) {
            holder.bind((TitleModel) model);
        } else {
            throw new InvalidViewModelException("title", model);
        }
    }

    private void bindTitleWithIcons(TitleWithIconsViewHolder holder, ViewTypeProvider model) {
        if (model instanceof TitleWithIconsModel) {
            holder.bind((TitleWithIconsModel) model);
        } else {
            throw new InvalidViewModelException("title with icons", model);
        }
    }

    private void bindInformation(InformationViewHolder holder, ViewTypeProvider model) {
        if (model instanceof InformationModel) {
            holder.bind((InformationModel) model);
        } else {
            throw new InvalidViewModelException("information", model);
        }
    }

    private void bindButton(ButtonViewHolder holder, ViewTypeProvider model) {
        if (model instanceof ButtonModel) {
            holder.bind((ButtonModel) model);
        } else {
            throw new InvalidViewModelException("button", model);
        }
    }

    private void bindEditable(EditableViewHolder holder, ViewTypeProvider model) {
        if (model instanceof EditableModel) {
            holder.bind((EditableModel) model);
        } else {
            throw new InvalidViewModelException("editable information", model);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * notifyDataSetChanged rebinds every visible row; no per-item diff is made.
     */
    void setItems(List<ViewTypeProvider> newItems) {
        items = newItems;
        notifyDataSetChanged();
    }

    /**
     * Unchecked, so a mismatch stops binding with an exception whose message includes the model's
     * toString.
     */
    private static class InvalidViewModelException extends IllegalStateException {
        InvalidViewModelException(String type, ViewTypeProvider model) {
            super("Can't bind a " + type + " without the correct view model, was: " + model);
        }
    }
}
