/*
 * Binds a list of Item_Category objects to grid cells, each with a text label and a square image
 * read from the app's assets. A cell view is inflated only when the grid has none to recycle; its
 * image and text views are then stored in a ViewHolder set as the view's tag, so reused cells skip
 * findViewById. Each time a cell is bound, its image is decoded again from the asset path the item
 * supplies.
 */
package info.valretec.tuhanmenentukan.adapter;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import info.valretec.tuhanmenentukan.R;
import info.valretec.tuhanmenentukan.helper.SquareImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CustomGridViewAdapterX extends BaseAdapter {
    private Activity activity;
    private int row;
    private List<Item_Category> itemsCategory = new ArrayList<Item_Category>();
    private Item_Category objCategoryBean;
    private LayoutInflater inflater;

    public CustomGridViewAdapterX(Activity act, int resource, List<Item_Category> arrayList) {
        super();
        activity = act;
        row = resource;
        itemsCategory = arrayList;
        inflater = activity.getLayoutInflater();
    }

    static class ViewHolder {
        public SquareImageView imgv_category;
        public TextView txtv_category;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;
        if (view == null)
        {
            view =inflater.inflate(row, null);
            viewHolder = new ViewHolder();

            viewHolder.imgv_category = view.findViewById(R.id.imgGrid);
            viewHolder.txtv_category = view.findViewById(R.id.txtGrid);
            view.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The field is overwritten on every call, so it only ever holds the item most recently
        // bound.
        objCategoryBean = itemsCategory.get(position);
        if (itemsCategory != null && position < itemsCategory.size() && itemsCategory.size() > 0 )
        {
            viewHolder.txtv_category.setText(objCategoryBean.getId());
            // The decode runs on every bind, on the calling thread; a null bitmap from a missing
            // or unreadable file clears the image.
            viewHolder.imgv_category.setImageBitmap(getBitmapFromAssets(objCategoryBean.getImageurl()));
        }
        return view;
    }

    public int getCount() {
        return itemsCategory.size();
    }

    public Object getItem(int position) {
        return itemsCategory.get(position);
    }

    public long getItemId(int position) {
        // The id is just the position, so it changes if the list order changes.
        return position;
    }

    /**
     * Opens the file relative to the assets root and returns null if it cannot be opened or
     * decoded; the stream is closed in every case.
     */
    public Bitmap getBitmapFromAssets(String fileName)  {
        Bitmap bitmap = null;
        InputStream istr = null;
        try {
            AssetManager assetManager = activity.getAssets();
            istr = assetManager.open(fileName);
            bitmap = BitmapFactory.decodeStream(istr);
        } catch (IOException e) {
            e.printStackTrace();
        }  finally {
            if (istr != null) {
                try {
                    istr.close();
                } catch (IOException ignored) {
                }
            }
        }
        return bitmap;
    }
}
