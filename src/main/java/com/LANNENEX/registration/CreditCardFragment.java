/*
 * Shows a list of cards as a horizontal carousel that pages one card at a time, or a placeholder
 * when the list is empty. The list arrives serialized under the "list" argument through
 * newInstance and is read back in onCreate. It is then iterated in onCreateView and onResume and
 * sized in setupRecycler, so the fragment needs that argument before its view is built. When a
 * scroll settles, the card snapped to the centre is passed to the adapter as the selected one.
 */
package com.LANNENEX.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.LANNENEX.theme.CardThemeHelper;
import com.velviria.icici.bank.imobile.R;

import java.io.Serializable;
import java.util.List;

public class CreditCardFragment extends Fragment {

    RecyclerView recyclerView;
    List<CardDetails> creditCards;
    CardListAdapter cardAdapter;
    LinearLayout noCardsLayout;
    ImageView noCardsImage;
    LinearLayoutManager linearLayoutManager;
    RecyclerView.LayoutManager layoutManager;
    /**
     * One helper serves two roles: setupAdapter attaches it to the RecyclerView, and snapToCenter
     * asks it which view sits at the snap point.
     */
    SnapHelper snapHelper = new PagerSnapHelper();

    /**
     * Turns the snapped child view into its adapter position and hands that to selectCard;
     * settling on the third card, for example, passes 2.
     */
    private void snapToCenter(SnapHelper helper) {
        View centerView = helper.findSnapView(linearLayoutManager);
        int pos = linearLayoutManager.getPosition(centerView);

        cardAdapter.selectCard(pos);
    }

    /**
     * The second setLayoutManager call replaces the first, so the horizontal manager is the one
     * kept. snapToCenter reads positions from that same instance through the field.
     */
    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) layoutManager);

        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The placeholder image is set before the size check, so it is in place whichever branch
        // runs.
        noCardsImage.setBackgroundResource(CardThemeHelper.noCardsImage);
        // An empty list hides the RecyclerView and skips setupAdapter, so in that state no
        // adapter, snap helper or listeners are attached.
        if (creditCards.size()>0) {
            noCardsLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            setupAdapter();
        } else{
            noCardsLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * The list is cast to Serializable. The caller must therefore pass a serializable List
     * implementation such as ArrayList, or the cast throws ClassCastException.
     */
    public static CreditCardFragment newInstance(List<CardDetails> nfcCards) {

        Bundle args = new Bundle();
        args.putSerializable("list",(Serializable) nfcCards);
        CreditCardFragment fragment = new CreditCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public CreditCardFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast back to the list that newInstance stored under the same "list" key.
            creditCards= (List<CardDetails>) getArguments().getSerializable("list");

        }
    }

    private void setupAdapter(){
        snapHelper.attachToRecyclerView(recyclerView);
        // Passing true here, where the debit fragment passes false, is the only difference in how
        // the two carousels build their adapter.
        cardAdapter = new CardListAdapter(getActivity(),creditCards,true);
        recyclerView.setAdapter(cardAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state is handled, so the selection updates once per settled scroll
                // rather than on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    snapToCenter(snapHelper);
                }
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // During a drag, asks the parent not to intercept later events, so an enclosing
                // view does not take over the horizontal swipe. Returning false still lets the
                // RecyclerView handle the touch itself.
                if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    rv.getParent().requestDisallowInterceptTouchEvent(true);

                }
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_credit_card, container, false);
        recyclerView = v.findViewById(R.id.nfc_credit_cards_rv);
        noCardsLayout = v.findViewById(R.id.no_cards_ll);
        noCardsImage = v.findViewById(R.id.no_cards_img);
        for (CardDetails card : creditCards) {

            String s = card.getCardNumber()+"::"+card.isLocked();

        }
        // Passes this screen's page path to the theme helper's tracking call each time the view is
        // inflated.
        CardThemeHelper.trackPage("/SCV/iMobile-Android/TaptoPay/LandingPage/CreditCard");

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        for (CardDetails card : creditCards) {
            String s = card.getCardNumber()+"::"+card.isLocked();

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupRecycler runs here, after onCreateView has returned, so the views it uses have
        // already been looked up and assigned.
        setupRecycler();
    }
}
