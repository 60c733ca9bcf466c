/*
 * Checks that ArticleFragment renders a bot answer held in the activity-scoped ArticleViewModel.
 * The test fills the model with an ArticleUIProvider and a StatementResponse before creating the
 * fragment, since the fragment reads from that shared model. It then expects the title view to be
 * visible with the statement text, and the WebView's loaded data to include the answer's markup
 * unchanged.
 */
package com.welrolix.convesationui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.welrolix.convesationui.R;
import com.welrolix.convesationui.structure.providers.ArticleUIProvider;
import com.welrolix.nanoengine.model.conversation.statement.StatementResponse;
import com.welrolix.sdkcore.model.Scope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ArticleFragmentTest {

    /** The bot's answer opened as an article page (as BotChatUIHandler does): its title and its body. */
    @Test
    public void showsTheAnswerTitleAndBody() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme has to be set before setup() creates the activity's views.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        ArticleViewModel model = ViewModelProviders.of(activity).get(ArticleViewModel.class);
        model.setArticleUIProvider(new ArticleUIProvider(activity));
        // The HTML tags stay in the text, and the assertion below looks for them verbatim in the
        // WebView data.
        StatementResponse response = new StatementResponse("Open <b>Cards</b> and tap Block.", Scope.NanoBotScope);
        response.setStatement("How do I block my card");
        model.setArticleResponse(response);
        model.setArticle(false);

        ArticleFragment fragment = ArticleFragment.create();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "article").commitNow();
        // Runs work the fragment posted to the main looper while being attached, before the views
        // are read.
        ShadowLooper.idleMainLooper();

        TextView title = fragment.requireView().findViewById(R.id.article_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("How do I block my card", title.getText().toString());
        WebView body = fragment.requireView().findViewById(R.id.article_webview);
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call instead of
        // rendering it, so the test checks the recorded data string.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Open <b>Cards</b> and tap Block."));
    }
}
