package com.velviria.mclient.action;

import android.widget.Button;
import android.widget.LinearLayout;

import com.velviria.mclient.action.event.EventExecuter;
import com.velviria.mclient.action.event.NonAdapterViewEventListener;
import com.velviria.mclient.activity.ContentAwareActivity;
import com.velviria.mclient.util.AppConstantsResolver;

import java.util.Map;

/**
 * The Class ButtonBarModel. Creating a button bar involves only a couple of config 
 * entries and user can internally rely on the framework to handle the model, view
 * and action access. The user is required to specify a buttonbar layout and configure
 * the actions (or raised Events) to be performed on the button click. The labels are
 * taken from the buttons of the layout. The rest is handled internally
 * <p>
 * eg add the following to the main layout
 * <code>
 * <include layout = @layout/buttonbar_layout>/
 * </code>
 * layout xml would be as follows
 * <code>
 *  <LinearLayout id = @+id/buttonBar>
 *    <Button id= "Home"/>
 *  </LinearLayout>
 * </code>
 * The xml model requires the <b>id</b> value <i>(a constant value)</i>buttonBar to be present 
 * in the values folder.
 * </p>
 */
public class ButtonBarModel
{
    /** The event executer. */
    private EventExecuter eventExecuter;
    
    /** The button text. */
    private String[] buttonText;
    
    /** The Constant TAG_KEY_BAR_INIT. constant to maintain the initialized tag */
    private static  String TAG_KEY_BAR_INIT = "initialized";
    
    /**
     * Instantiates a new button bar model.
     *
     * @param activity the activity
     */
    public ButtonBarModel(ContentAwareActivity activity)
    {
        AppConstantsResolver resolver = activity.getMClientApplication().getConstantResolver();
        int barID=0;
        try {
            // Without a "buttonBar" id constant the constructor returns early, leaving the
            // executer and the labels null.
            barID = resolver.getIdValue("buttonBar");
        } catch (Exception e) {
            //eat the exception
            return;
        }
        LinearLayout buttonBar = (LinearLayout)activity.findViewById(barID);
        if(buttonBar != null)
        {
            
            // The bar's tag must already hold a Map, or the cast or the lookup fails.
            Map<String,Object> tags = (Map<String, Object>) buttonBar.getTag();
            if(tags.get(TAG_KEY_BAR_INIT) == null)
            {
                 // The events resource name comes from the intent action. For example, the action
                 // "Home" looks up "menu_buttonbar_Home".
                 int eventsID = resolver.getRawResourceValue("menu_buttonbar_"+activity.getIntent().getAction());
                 eventExecuter = new EventExecuter(eventsID, activity);
                 String[]  text = new String[buttonBar.getChildCount()];
                 // Every child of the bar must be a Button, or the cast throws ClassCastException.
                 // All buttons share one executer.
                 for(int ii=0; ii < buttonBar.getChildCount(); ii++)
                 {
                     Button button = (Button) buttonBar.getChildAt(ii);
                     button.setOnClickListener(new NonAdapterViewEventListener(eventExecuter));
                     // Labels are stored in child order, so index ii matches the ii-th button.
                     text[ii] = button.getText().toString();
                 }
                 buttonText = text;
            }
        }   
    }
    
    public void setButtonText(String[] buttonText) {
        this.buttonText = buttonText;
    }

    public void setEventExecuter(EventExecuter eventExecuter) {
        this.eventExecuter = eventExecuter;
    }

    public String[] getButtonText() {
        return buttonText;
    }

    public EventExecuter getEventExecuter() {
        return eventExecuter;
    }

}
