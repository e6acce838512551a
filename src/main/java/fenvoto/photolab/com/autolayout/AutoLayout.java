/*
 * Lays out views at absolute positions inside one RelativeLayout by mapping coordinates from a
 * fixed design canvas onto the real screen. The constructor reads the display size once, dropping
 * the status bar unless fullscreen is requested. createMainLayout must run before any create or
 * addView call, since each of those adds to the shared static main_layout. Each factory creates a
 * view and adds it, then rewrites the layout params it was given with a scaled size and top/left
 * margins from the Get* helpers.
 */
package fenvoto.photolab.com.autolayout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AutoLayout
{
    // Initialize the design layout size
    public static  float CANVAS_WIDTH  = 760f;
    /**
     * These are public, static and not final, so changing either one rescales every later call on
     * every instance.
     */
    public static  float CANVAS_HEIGHT = 1280f;

    //Initialize layout var
    private Context context;
    /**
     * Being static, a later createMainLayout call replaces this for all instances, and views
     * created afterwards go into the newest layout.
     */
    public static RelativeLayout main_layout ;

   // SCREEN VAR
    float ScreenHeight , ScreenWidth;

    public AutoLayout(Context mcontext, Activity mActivity,boolean Fullscreen)
    {
        // initialize the screen var for layout Scaling
        context = mcontext;
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // For example, a 1920-pixel display with a 72-pixel status bar gives 1848, so design Y
        // values map onto the area below the bar.
        ScreenHeight  = Fullscreen ? metrics.heightPixels :  metrics.heightPixels - getStatusBarHeight();
        ScreenWidth   = metrics.widthPixels;


    }
     public RelativeLayout createMainLayout(int background_ID)
     {
        main_layout=new RelativeLayout(context);
        if(background_ID !=0) {main_layout.setBackgroundResource(background_ID);}

        return main_layout;
    }
    public Button createButton (int x_Offset,int y_Offset,int width,int height,int background_ID,int button_id)
    {
        Button myButton=new Button(context);
        if(button_id !=0){myButton.setId(button_id);} // it's not mandatory

        if(background_ID !=0) {myButton.setBackgroundResource(background_ID);}
        // Adding comes first because the cast below needs the RelativeLayout.LayoutParams the
        // parent assigns on add; a fresh view has none.
        main_layout.addView(myButton);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) myButton.getLayoutParams();
        lp.width  = GetDesignWidth(width);
        lp.height = GetDesignHeight(height);
        // Only left and top margins are set, so the position is an offset from the layout's
        // top-left corner.
        lp.setMargins( GetX(x_Offset) , GetY(y_Offset), 0,0);
        myButton.setLayoutParams(lp);

        return myButton;
    }
    public ImageView createImageView(int x_Offset, int y_Offset, int width, int height, int background_ID)
    {
        ImageView imgView=new ImageView(context);
        if(background_ID !=0) {imgView.setBackgroundResource(background_ID);}

        main_layout.addView(imgView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imgView.getLayoutParams();
        lp.width  = GetDesignWidth(width);
        lp.height = GetDesignHeight(height);
        lp.setMargins( GetX(x_Offset),GetY(y_Offset), 0,0);
        imgView.setLayoutParams(lp);
        return imgView;
    }
    public EditText createEditText(int x_Offset, int y_Offset, int width, int height, int background_ID)
    {
        EditText editText= new EditText(context);
        editText.setBackgroundResource(background_ID);
        main_layout.addView(editText);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) editText.getLayoutParams();
        lp.width  = GetDesignWidth(width);
        lp.height = GetDesignHeight(height);
        lp.setMargins( GetX(x_Offset), GetY(y_Offset), 0,0);
        editText.setLayoutParams(lp);
        return editText;

    }
    public TextView createTextView(int x_Offset, int y_Offset,float text_size,String text_color, String font_name)
    {
        TextView textView =new TextView(context);
        // font_name must not be null; a non-empty name is loaded as a font file from the app's
        // assets.
        if (!font_name.equals("") )
        {
            Typeface font = Typeface.createFromAsset(context.getAssets(),font_name );
            textView.setTypeface(font);
        }

        // Size is in raw pixels scaled by screen width, e.g. 38 on a 1080-wide screen gives
        // 38*100/760=5, then 5*1080/100=54 px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GetTextSize(text_size));
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        textView.setTextColor(Color.parseColor(text_color));

        main_layout.addView(textView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        lp.width  =  LayoutParams.WRAP_CONTENT;
        lp.height =  LayoutParams.WRAP_CONTENT;
        lp.setMargins( GetX(x_Offset), GetY(y_Offset),0,0);
        textView.setLayoutParams(lp);
        return textView;
    }
    public void addView(int x_Offset, int y_Offset, View view)
    {
        // The view must have no parent yet, or addView throws; its size stays as whatever its
        // params hold.
        main_layout.addView(view) ;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lp.setMargins( GetX(x_Offset), GetY(y_Offset), 0,0);
        view.setLayoutParams(lp);
    }
    public void addView( boolean bottom, View view )
    {
        main_layout.addView( view ) ;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // No margins are set here, so the view sits flush on that edge, centered horizontally.
        lp.addRule(bottom ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        view.setLayoutParams(lp);
    }


    // For Scaling
    public int GetDesignWidth(float DesignWidth){
        // The cast truncates, e.g. a 1080-wide screen and width 380 give (1080/760)*380 = 540.
        float genWidth =  (ScreenWidth / CANVAS_WIDTH) * DesignWidth ;
        return (int)genWidth;
    }
    public int GetDesignHeight(float Designheight){
        float genHeight = (ScreenHeight / CANVAS_HEIGHT) * Designheight ;
        return (int)genHeight;
    }
    public int GetX(float x_offset)
    {
        // Percent then back is x*ScreenWidth/CANVAS_WIDTH, e.g. 190 on 1080 wide gives 25%, then
        // 270.
        float X =  (100 * x_offset )/CANVAS_WIDTH;
        X =(X * ScreenWidth) /100;
        return (int)X;
    }
    public int GetY(float y_offset)
    {
        // ScreenHeight excludes the status bar unless fullscreen, so Y offsets start below it.
        float Y = (100 * y_offset )/CANVAS_HEIGHT;
        Y = (Y * ScreenHeight) /100;
        return (int)Y;
    }
    public int GetTextSize(float textSize) {
        float X = (100 * textSize )/CANVAS_WIDTH;
        X = (X * ScreenWidth) / 100;
        return (int)X;
    }

    public int getStatusBarHeight()
    {
        int result = 0;
        // If the platform has no such dimen, the result stays 0 and the full display height is
        // used.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
