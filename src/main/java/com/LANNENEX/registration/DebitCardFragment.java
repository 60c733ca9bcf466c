/*
 * Debit counterpart of the credit-card fragment. It takes a card list through the "list" argument
 * and shows it as a horizontal paged carousel or an empty-state placeholder. Whenever scrolling
 * stops, the centred card is marked as selected. newInstance must supply the list before onCreate
 * reads it, because onCreateView iterates it and setupRecycler checks its size.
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

public class DebitCardFragment extends Fragment {

	RecyclerView recyclerView;
	List<CardDetails> debitCards;
	CardListAdapter cardAdapter;
	LinearLayout noCardsLayout;
	ImageView noCardsImage;
	LinearLayoutManager linearLayoutManager;
	RecyclerView.LayoutManager layoutManager;
	SnapHelper snapHelper = new PagerSnapHelper();

	/**
	 * Maps the snapped view to its adapter position and passes it to selectCard; with four cards
	 * settled on the last, pos is 3.
	 */
	private void snapToCenter(SnapHelper snapHelper) {
		View centerView = snapHelper.findSnapView(linearLayoutManager);
		String centerViewText = "centerView  " + centerView;
		int pos = linearLayoutManager.getPosition(centerView);
		String posText = "pos " + pos;

		cardAdapter.selectCard(pos);
	}

	/**
	 * The horizontal manager set second replaces the vertical one, and it is the instance
	 * snapToCenter later queries.
	 */
	private void setupRecycler() {
		layoutManager = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager((RecyclerView.LayoutManager) layoutManager);

		linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
		recyclerView.setLayoutManager(linearLayoutManager);

		noCardsImage.setBackgroundResource(CardThemeHelper.noCardsImage);
		// With an empty list only the placeholder shows and setupAdapter never runs, so
		// cardAdapter stays null.
		if (debitCards.size() > 0) {
			noCardsLayout.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
			setupAdapter();
		} else {
			noCardsLayout.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		}
	}

	/**
	 * The cast to Serializable is checked at run time, so the caller must pass a serializable List
	 * implementation.
	 */
	public static DebitCardFragment newInstance(List<CardDetails> nfcCards) {
		Bundle args = new Bundle();
		args.putSerializable("list", (Serializable) nfcCards);
		DebitCardFragment fragment = new DebitCardFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public DebitCardFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			debitCards = (List<CardDetails>) getArguments().getSerializable("list");
		}
	}

	private void setupAdapter() {
		snapHelper.attachToRecyclerView(recyclerView);
		// False here, against true in the credit fragment, is what separates the two adapters.
		cardAdapter = new CardListAdapter(getActivity(), debitCards, false);
		recyclerView.setAdapter(cardAdapter);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// The selection follows only the settled position, not each intermediate scroll
				// frame.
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

				// Claiming drag moves from the parent keeps horizontal swipes inside the carousel;
				// returning false still lets the RecyclerView process the event normally.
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
		View v = inflater.inflate(R.layout.fragment_debit_card, container, false);
		recyclerView = v.findViewById(R.id.nfc_debit_cards_rv);
		noCardsLayout = v.findViewById(R.id.no_cards_ll);
		noCardsImage = v.findViewById(R.id.no_cards_img);
		for (CardDetails card : debitCards) {

			String s = card.getCardNumber() + "::" + card.isLocked();

		}
		// Same tracking call as the credit fragment, with this screen's own path.
		CardThemeHelper.trackPage("/SCV/iMobile-Android/TaptoPay/LandingPage/DebitCard");

		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		for (CardDetails card : debitCards) {
			String s = card.getCardNumber() + "::" + card.isLocked();
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after onCreateView has assigned the views that setupRecycler configures.
		setupRecycler();
	}
}
