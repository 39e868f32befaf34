/*
 * Shows a list of notification detail entries as expandable cards, each with a numbered title,
 * description, remark and deadline fields, and a nested grid of images. Text typed into the fields
 * is written back into the same DecorateNotifyDetailBean objects through text watchers, so
 * getItems returns the edited data. Each nested ImageAdapter reports taps to this adapter, which
 * forwards them to the DecorateNotifyListener given at construction. The item position is used as
 * the request code, so a forwarded event identifies its entry. Which fields and image controls are
 * usable depends on the editable flag and on each bean's isPush value.
 */
package tw.pelrolio.android.adapter.decorate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Decorate.DecorateNotifyDetailBean;
import tw.pelrolio.android.databinding.ReviewFormBinding;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.view.DatePickDialogView;

public class DecorateNotifyAdapter extends RecyclerView.Adapter implements ImageAdapter.ImageAdapterListener {

    private List<DecorateNotifyDetailBean> items;
    /**
     * Outer listener that receives the image events forwarded from every nested ImageAdapter.
     */
    private final DecorateNotifyListener imageAdapter;
    /**
     * Changing this does not refresh the list, so it must be set before setItems or another notify
     * for rows to reflect it.
     */
    private boolean editable;
    private final Context context;
    private final LayoutInflater inflater;
    private Activity activity;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        this.bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public DecorateNotifyAdapter(Context context, DecorateNotifyListener listener, Activity activity) {
        this.context = context;
        this.items = new ArrayList<>();
        this.imageAdapter = listener;
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setItems(List<DecorateNotifyDetailBean> items) {
        // A null list becomes empty; a non-null list is held by reference, so the watchers' edits
        // land in the caller's own beans.
        this.items = items == null ? new ArrayList<DecorateNotifyDetailBean>() : items;
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The binding is stored on the holder so bindHolder can cast it back instead of looking up
        // views again.
        ReviewFormBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_decorate_notify, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final ReviewFormBinding binding = (ReviewFormBinding) holder.getBinding();
        final DecorateNotifyDetailBean detail = items.get(position);
        if (detail != null) {
            // Titles are numbered from 1; position 0 with standard content "Wiring" shows
            // "1.Wiring".
            binding.titleText.setText((position + 1) + "." + detail.getStandardContent());
            // Saved description, remark and deadline are copied into the fields only when the
            // adapter is not editable.
            if (!editable) {
                binding.descriptionEdit.setText(detail.getDescription());
                binding.rectEdit.setText(detail.getRectRemark());
                binding.limitText.setText(AppUtils.isBlank(detail.getRectTime()) ? "" : detail.getRectTime());
                // An isPush of 1 locks all three fields and makes the deadline untappable, so no
                // picker can open for it.
                if (detail.getIsPush() == 1) {
                    binding.descriptionEdit.setEnabled(false);
                    binding.rectEdit.setEnabled(false);
                    binding.limitText.setEnabled(false);
                    binding.limitText.setClickable(false);
                }
            }
            // The expand state lives in the bean, so it survives rebinding; the arrow is turned 90
            // degrees while open.
            binding.contentLayout.setVisibility(detail.isExpand() ? View.VISIBLE : View.GONE);
            binding.dropImage.setRotation(detail.isExpand() ? 90 : 0);
            // Title and arrow both flip the same flag, and the full notify rebinds every row so
            // each one picks up its state.
            binding.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detail.setExpand(!detail.isExpand());
                    notifyDataSetChanged();
                }
            });

            binding.dropImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detail.setExpand(!detail.isExpand());
                    notifyDataSetChanged();
                }
            });

            binding.limitText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker is given limitText as its target, so a chosen time reaches the
                    // bean through the limitText watcher below.
                    DatePickDialogView dialogView = new DatePickDialogView(activity, false, 0L);
                    dialogView.dateTimePicKDialog(binding.limitText, true, true, "yyyy-MM-dd HH:mm").show();
                }
            });

            binding.descriptionEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The description is trimmed before it is stored.
                    detail.setDescription(binding.descriptionEdit.getText().toString().trim());
                }
            });

            binding.rectEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    detail.setRectRemark(binding.rectEdit.getText().toString().trim());
                }
            });

            binding.limitText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Unlike the two text fields, the deadline text is stored untrimmed.
                    detail.setRectTime(binding.limitText.getText().toString());
                }
            });

            // A new image grid is built on every bind, with this adapter as its listener.
            final ImageAdapter adapter = new ImageAdapter(context, this);
            final GridLayoutManager manager = new GridLayoutManager(context, 3);
            // Editable mode always shows the add tile and delete buttons; otherwise only isPush 0
            // does, so isPush 1 gives a read-only grid. This must come before setPaths, which adds
            // the tile according to this flag.
            adapter.setShowAddItem(editable ? true : detail.getIsPush() == 0);
            adapter.setShowDeleteButton(editable ? true : detail.getIsPush() == 0);
            // The row position becomes the grid's request code, so forwarded events say which
            // entry the image belongs to.
            adapter.setRequestCode(position);
            binding.picRecycler.setLayoutManager(manager);
            binding.picRecycler.setHasFixedSize(true);
            binding.picRecycler.setItemAnimator(new DefaultItemAnimator());
            binding.picRecycler.setNestedScrollingEnabled(false);
            binding.picRecycler.setAdapter(adapter);

            // A comma-separated files string such as "a.jpg,b.jpg" becomes [a.jpg, b.jpg]. It is
            // copied into an ArrayList because Arrays.asList is fixed-size, and stored as the
            // bean's fileList so later additions go into the same list.
            if (!AppUtils.isBlank(detail.getFiles())) {
                List<String> stringList = Arrays.asList(detail.getFiles().split(","));
                List<String> resultList = new ArrayList<String>(stringList);
                detail.setFileList(resultList);
                adapter.setPaths(resultList);
            } else {
                // With no files string, the bean's own fileList is shown; setPaths turns a null
                // list into an empty grid.
                adapter.setPaths(detail.getFileList());
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }

    public List<DecorateNotifyDetailBean> getItems() {
        return items;
    }

    /**
     * In all three callbacks requestCode is the entry's position in the item list.
     */
    public interface DecorateNotifyListener {
        void onImageClick(int requestCode, String path, List<String> paths);

        void onImageDelClick(int requestCode, List<DecorateNotifyDetailBean> items, String path);

        void onAddImageClick(int requestCode, List<DecorateNotifyDetailBean> items);
    }

    /**
     * Messages from the image grid, such as its image-limit message, are dropped here.
     */
    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void onImageClick(int position, String path, List<String> paths, int requestCode) {
        // Passes the image's index in the grid, its path, and the grid's list without the add
        // tile.
        imageAdapter.onImageClick(position, path, paths);
    }

    @Override
    public void onImageDelClick(String path, int requestCode) {
        // The listener receives the entry position and the full item list; items.get(requestCode)
        // is the entry the deleted path belongs to.
        imageAdapter.onImageDelClick(requestCode, this.items, path);
    }

    @Override
    public void onAddImageClick(String tag, int requestCode) {
        // The grid's tag is dropped; only the entry position and the item list are passed on.
        imageAdapter.onAddImageClick(requestCode, this.items);
    }
}
