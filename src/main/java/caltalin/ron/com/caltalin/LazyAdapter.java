/*
 * List adapter that draws each DreamObject as a list_row with its title, a cost shortened by
 * MoneyFormat, and a mipmap thumbnail chosen by the object's image name. The list is held by
 * reference and can be swapped through setData, after which the caller must call
 * notifyDataSetChanged so the ListView re-reads the count and rows. A static helper downloads and
 * decodes a bitmap from a URL and does not depend on the adapter.
 */
package caltalin.ron.com.caltalin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class LazyAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<DreamObject> data;
    private LayoutInflater inflater = null;
    public ImageLoader imageLoader;

    public LazyAdapter(Activity a, ArrayList<DreamObject> d) {
        activity = a;
        data = d;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoader(activity.getApplicationContext());
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * This only replaces the list reference and does not notify observers, so the ListView keeps
     * stale counts until notifyDataSetChanged is called.
     */
    public void setData(ArrayList<DreamObject> d) {
        data = d;
    }

    /**
     * Returns the position boxed as an Integer, not the DreamObject. Callers that want the object
     * must index their own list.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Rows are recycled: an existing convertView is reused and every field in it is rewritten
        // below.
        if(convertView == null)
            vi = inflater.inflate(R.layout.list_row, null);

        TextView title = vi.findViewById(R.id.dreamTitle); // title
        TextView cost = vi.findViewById(R.id.dreamCost); // cost
        ImageView thumb_image = vi.findViewById(R.id.dreamImage);

        DreamObject dream = data.get(position);

        MoneyFormat moneyFormat = new MoneyFormat();

        // Setting all values in listview
        title.setText(dream.getTitle());
        // Example: a cost of 400,000,000 is shown as 400jt.
        cost.setText(moneyFormat.convert(dream.getCost(), 0));

        Log.d("Check", ">>>>>>>>> ************ " + dream.getImageURL());


        // Only a null name resets the thumbnail to no_image. A non-null name that matches none of
        // the branches sets nothing, so a recycled row keeps its previous thumbnail.
        if(dream.getImageURL() != null) {
            if(dream.getImageURL() == "house.png"){
                thumb_image.setBackgroundResource(R.mipmap.house);
            }else if(dream.getImageURL() == "charity.png"){
                thumb_image.setBackgroundResource(R.mipmap.charity);
            }else if(dream.getImageURL() == "car.png"){
                thumb_image.setBackgroundResource(R.mipmap.car);
            }else if(dream.getImageURL() == "travel.png"){
                thumb_image.setBackgroundResource(R.mipmap.travel);
            }else if(dream.getImageURL() == "passive.png"){
                thumb_image.setBackgroundResource(R.mipmap.passive);
            }else if(dream.getImageURL() == "education.png"){
                thumb_image.setBackgroundResource(R.mipmap.education);
            }else if(dream.getImageURL() == "debt.png"){
                thumb_image.setBackgroundResource(R.mipmap.debt);
            }else if(dream.getImageURL() == "married.png"){
                thumb_image.setBackgroundResource(R.mipmap.married);
            }
        } else {
            thumb_image.setBackgroundResource(R.mipmap.no_image);
        }

        return vi;
    }

    /**
     * Blocks while it connects and reads the whole stream. Returns null when the URL is malformed,
     * the connection or read fails, or the data cannot be decoded. The connection is disconnected
     * in finally whether or not the read succeeded.
     */
    public static Bitmap getBitmapFromURL(String src) {
        Bitmap bitmap = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(src);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
            Log.e("Bitmap", "returned");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("Exception", "" + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }

}
