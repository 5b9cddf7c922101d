/*
 * Inflates the item_grid layout into this frame and offers two display calls. The three-argument
 * one sets the label and chooses a mipmap background for the image from a file name, then hands
 * off to the one-argument call, which paints the selected or unselected colours. Callers can use
 * the one-argument form alone to toggle selection without touching the text or image.
 */
package caltalin.ron.com.caltalin;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GridItemView extends FrameLayout {

    private ImageView imgView;
    private TextView textView;
    private LinearLayout gridLayout;

    public GridItemView(Context context) {
        super(context);

        // Before this view is attached to a parent, getRootView() returns the view itself, so the
        // lookups below search the children that were just inflated into it.
        LayoutInflater.from(context).inflate(R.layout.item_grid, this);
        textView = this.getRootView().findViewById(R.id.text);
        imgView = this.getRootView().findViewById(R.id.image);
        gridLayout = this.getRootView().findViewById(R.id.gridLayout);

    }


    @SuppressWarnings("ResourceType")
    public void display(String text, String imgURL, boolean selected) {
        textView.setText(text);

        // Only a null name sets no_image. A non-null name that matches none of the branches leaves
        // the image's previous background in place.
        if(imgURL != null) {
            if(imgURL == "house.png"){
                imgView.setBackgroundResource(R.mipmap.house);
            }else if(imgURL == "charity.png"){
                imgView.setBackgroundResource(R.mipmap.charity);
            }else if(imgURL == "car.png"){
                imgView.setBackgroundResource(R.mipmap.car);
            }else if(imgURL == "travel.png"){
                imgView.setBackgroundResource(R.mipmap.travel);
            }else if(imgURL == "passive.png"){
                imgView.setBackgroundResource(R.mipmap.passive);
            }else if(imgURL == "education.png"){
                imgView.setBackgroundResource(R.mipmap.education);
            }else if(imgURL == "debt.png"){
                imgView.setBackgroundResource(R.mipmap.debt);
            }else if(imgURL == "married.png"){
                imgView.setBackgroundResource(R.mipmap.married);
            }
        } else {
            imgView.setBackgroundResource(R.mipmap.no_image);
        }

        display(selected);
    }

    /**
     * Selected rows get a grey #808080 background with white text, and unselected rows get a white
     * background with black text. The colour goes on the inner gridLayout, not on this frame.
     */
    public void display(boolean selected) {
        if (selected) {
            gridLayout.setBackgroundColor(Color.parseColor("#808080"));
            textView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            gridLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            textView.setTextColor(Color.parseColor("#000000"));
        }
    }

}
