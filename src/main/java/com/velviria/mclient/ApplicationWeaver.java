/*
 * Stores the app's wiring, meaning listener, menu, datasource, lifecycle and input-collector
 * bindings, in maps keyed by layout, view, menu or activity component, and applies it to live
 * activities. Bindings are added through the define, set and bind methods. applyViewBindings finds
 * each bound view and attaches its listener by reflection. applyDatasourceBindings fills view
 * groups from adapters. Menu queries turn an item id into an Action through the menu registered
 * for an activity or a view. A menu must be registered with setMenu or addContextMenu before
 * applyMenuEventBindings runs for it.
 */
package com.velviria.mclient;

import android.app.Activity;
import android.content.ComponentName;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.action.ActionBinding;
import com.velviria.mclient.action.ActionChainer;
import com.velviria.mclient.action.ActivityLifeCycleAPIBinding;
import com.velviria.mclient.action.ConfigBundle;
import com.velviria.mclient.action.ListenerInfo;
import com.velviria.mclient.action.MenuItemBinding;
import com.velviria.mclient.action.event.EventExecuter;
import com.velviria.mclient.action.event.MenuEventExecutionAction;
import com.velviria.mclient.action.exception.InvalidListenerEventException;
import com.velviria.mclient.action.exception.InvalidListenerException;
import com.velviria.mclient.action.exception.InvalidViewException;
import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.activity.input.InputCollector;
import com.velviria.mclient.content.ContentAdapter;
import com.velviria.mclient.content.DatasourceBinding;
import com.velviria.mclient.core.TechnicalException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ApplicationWeaver {

	@SuppressWarnings("rawtypes")
	private Map<ComponentName, Integer> activityMenuLayoutMap = new HashMap<ComponentName, Integer>();

	/**
	 * Maps a layout id to its listener bindings; read by applyViewBindings.
	 */
	private Map<Integer, ConfigBundle<ActionBinding>> layoutViewBundleMap = new HashMap<Integer, ConfigBundle<ActionBinding>>();

	/**
	 * Maps a menu resource id to its menu item bindings, which getMenuAction searches by item id.
	 */
	private Map<Integer, ConfigBundle<MenuItemBinding>> layoutMenuBundleMap = new HashMap<Integer, ConfigBundle<MenuItemBinding>>();

	private Map<ComponentName, ConfigBundle<ActivityLifeCycleAPIBinding>> activityLifeCycleMap = new HashMap<ComponentName, ConfigBundle<ActivityLifeCycleAPIBinding>>();

	/**
	 * Holds lifecycle bindings for all activities, keyed by lifecycle API name; used only for
	 * activities with no bundle in activityLifeCycleMap.
	 */
	private Map<String, ConfigBundle<ActivityLifeCycleAPIBinding>> globalLifeCycleBindings = new HashMap<String, ConfigBundle<ActivityLifeCycleAPIBinding>>();

	/**
	 * Looked up with view.getClass(), so a collector applies only to that exact class and not to
	 * its subclasses.
	 */
	private Map<Class, InputCollector> inputCollectorBindings = new HashMap<Class, InputCollector>();

	/**
	 * Keyed by the first argument of defineDatasourceBinding; applyDatasourceBindings and
	 * queryDataSourceBinding look it up as a layout id.
	 */
	private Map<Integer, ConfigBundle<DatasourceBinding>> datasourceBindingsMap = new HashMap<Integer, ConfigBundle<DatasourceBinding>>();

	/**
	 * Maps a menu resource id to the event resource id that bindMenuEventActions passes to
	 * EventExecuter.
	 */
	private Map<Integer, Integer> eventDataBindingsMap = new HashMap<Integer, Integer>();

	private Map<Integer, Integer> viewContextMenuMap = new HashMap<Integer, Integer>();

	/**
	 * Package-private and 0 until setLauncherActivityLayout is called.
	 */
	int launcherActivityLayoutID;

	public void defineListenerBinding(int layoutResID, int viewID,
			ListenerInfo listenerInfo, Action action) {

		// Wraps the single action in a chain, so all listener bindings share one storage path.
		defineListenerBinding(layoutResID, viewID, listenerInfo,
				ActionChainer.create(action));
	}

	public void bindInputCollector(Class viewClass,
			InputCollector inputCollector) {
		// A later call for the same class replaces the earlier collector.
		inputCollectorBindings.put(viewClass, inputCollector);
	}

	public boolean hasInputCollector(View view) {
		InputCollector inputCollector = inputCollectorBindings.get(view
				.getClass());
		return inputCollector != null;
	}

	public void getInputFor(View view, Map<String, String> userInputs) {
		InputCollector inputCollector = inputCollectorBindings.get(view
				.getClass());
		// A view whose class has no collector adds nothing to userInputs.
		if (inputCollector != null) {
			inputCollector.collectInput(view, userInputs);
		}
	}

	public void defineListenerBinding(int layoutResID, int viewID,
			ListenerInfo listenerInfo, ActionChainer actionChainer) {

		ActionBinding actionBinding = new ActionBinding(viewID, listenerInfo,
				actionChainer);
		addBindingsToViewBundle(layoutResID, actionBinding);
	}

	public void defineListenerBinding(int layoutResID, int uiElementResID,
			Object listenerInstance) {

		ActionBinding actionBinding = new ActionBinding(uiElementResID,
				new ListenerInfo(listenerInstance));
		addBindingsToViewBundle(layoutResID, actionBinding);
	}

	public void defineMenuBinding(int layoutResID, int menuItemID, Action action) {

		MenuItemBinding menuBinding = new MenuItemBinding(menuItemID, action);
		ConfigBundle<MenuItemBinding> configBundle = new ConfigBundle<MenuItemBinding>();
		// addBindings returns the map that replaces the field, so the field must be reassigned
		// after every add; the same pattern is used for all bundle maps.
		layoutMenuBundleMap = configBundle.addBindings(layoutMenuBundleMap,
				layoutResID, menuBinding);
	}

	public void defineDatasourceBinding(int viewResID,
			DatasourceBinding datasourceBinding) {

		ConfigBundle<DatasourceBinding> configBundle = new ConfigBundle<DatasourceBinding>();
		datasourceBindingsMap = configBundle.addBindings(datasourceBindingsMap,
				viewResID, datasourceBinding);
	}

	public void defineLifeCycleActionBinding(String activityClassName,
			String lifeCycleAPIName, Action action) {

		ActivityLifeCycleAPIBinding lifeBinding = new ActivityLifeCycleAPIBinding(
				lifeCycleAPIName, action);
		ComponentName componentName = asComponentName(activityClassName);
		ConfigBundle<ActivityLifeCycleAPIBinding> configBundle = new ConfigBundle<ActivityLifeCycleAPIBinding>();
		activityLifeCycleMap = configBundle.addBindings(activityLifeCycleMap,
				componentName, lifeBinding);
	}

	public void defineLifeCycleActionBinding(String lifeCycleAPIName,
			Action action) {

		ActivityLifeCycleAPIBinding binding = new ActivityLifeCycleAPIBinding(
				lifeCycleAPIName, action);
		ConfigBundle<ActivityLifeCycleAPIBinding> configBundle = new ConfigBundle<ActivityLifeCycleAPIBinding>();
		globalLifeCycleBindings = configBundle.addBindings(
				globalLifeCycleBindings, lifeCycleAPIName, binding);
	}

	private void addBindingsToViewBundle(int layoutResID,
			ActionBinding actionBinding) {

		ConfigBundle<ActionBinding> configBundle = new ConfigBundle<ActionBinding>();
		layoutViewBundleMap = configBundle.addBindings(layoutViewBundleMap,
				layoutResID, actionBinding);
	}

	public void setLauncherActivityLayout(int layoutResID) {
		this.launcherActivityLayoutID = layoutResID;
	}

	public int getLauncherActivityLayoutID() {
		return launcherActivityLayoutID;
	}

	public void applyViewBindings(Activity targetActivity, int layoutResID)
			throws InvalidViewException, InvalidListenerException,
			InvalidListenerEventException {

		// The bindings are placed under this activity's own component name, which is the key
		// applyBindings reads back, so the map holds at most this one entry.
		ComponentName componentName = targetActivity.getComponentName();

		ConfigBundle<ActionBinding> viewBundle = layoutViewBundleMap
				.get(layoutResID);
		Map<ComponentName, List<ActionBinding>> actionBindings = new HashMap<ComponentName, List<ActionBinding>>();
		// With no bundle for the layout the map stays empty and applyBindings binds nothing.
		if (viewBundle != null) {
			List<ActionBinding> bindings = viewBundle.getbindings();
			if (bindings == null) {
				bindings = new ArrayList<ActionBinding>();
				actionBindings.put(componentName, bindings);
			}

			actionBindings.put(componentName, bindings);
		}
		applyBindings(targetActivity, actionBindings);
	}

	public void applyDatasourceBindings(Activity activity, int layoutResID)
			throws Exception {

		ConfigBundle<DatasourceBinding> configBundle = datasourceBindingsMap
				.get(layoutResID);
		if (configBundle != null) {

			List<DatasourceBinding> list = configBundle.getbindings();
			for (DatasourceBinding binding : list) {
				// The cast requires every datasource view to be a ViewGroup; a missing id raises
				// InvalidViewException.
				ViewGroup viewGroup = (ViewGroup) activity.findViewById(binding
						.getViewResID());
				if (viewGroup == null) {
					throw new InvalidViewException("The View with id "
							+ binding.getViewResID() + " does not exist");
				}
				Adapter adapter = binding.getAdapter();
				// ContentAdapter fetches its own contents and needs the activity to be an
				// MClientActivity; any other adapter is attached directly.
				if (adapter instanceof ContentAdapter) {
					((ContentAdapter) adapter).fetchContents(
							(MClientActivity) activity, viewGroup);
				} else {
					bindAdapter(adapter, viewGroup);
				}
			}
		}
	}

	public void applyMenuEventBindings(MClientActivity activity, Menu menu) {
		// getMenu returns an Integer that is unboxed into an int, so the activity must already
		// have a menu registered through setMenu.
		bindMenuEventActions(activity, menu, getMenu(activity));
	}

	public void applyMenuEventBindings(int viewResID, MClientActivity activity,
			Menu menu) {
		bindMenuEventActions(activity, menu, getMenu(viewResID));
	}

	private void bindMenuEventActions(MClientActivity activity, Menu menu,
			int menuResID) {
		Integer eventsResID = eventDataBindingsMap.get(menuResID);
		// Menus with no event resource registered through defineMenuBinding(int, int) get no
		// generated actions.
		if (eventsResID != null) {
			EventExecuter eventExecuter = new EventExecuter(
					eventsResID.intValue(), activity);
			// Adds one binding per menu item that pairs its item id with its position; calling
			// again adds more bindings, and getMenuAction returns the first match.
			for (int menuItemIndex = 0; menuItemIndex < menu.size(); menuItemIndex++) {
				MenuEventExecutionAction action = new MenuEventExecutionAction(
						eventExecuter, menuItemIndex);
				defineMenuBinding(menuResID, menu.getItem(menuItemIndex)
						.getItemId(), action);
			}
		}
	}

	private void applyBindings(Activity targetActivity,
			Map<ComponentName, List<ActionBinding>> bindings)
			throws InvalidViewException, InvalidListenerException,
			InvalidListenerEventException {

		List<ActionBinding> bindingList = bindings.get(targetActivity
				.getComponentName());
		if (bindingList != null) {
			for (ActionBinding actionBinding : bindingList) {
				// Each bound view must exist in the current content view, or InvalidViewException
				// stops the remaining bindings.
				View view = targetActivity.findViewById(actionBinding
						.getViewID());
				if (view == null) {
					throw new InvalidViewException("The View with id "
							+ actionBinding.getViewID() + " does not exist");
				}
				bindListenerToView(actionBinding, view,
						actionBinding.instantiateListener(targetActivity));

			}
		}
	}

	private void bindListenerToView(ActionBinding actionBinding, View view,
			Object listener) throws InvalidListenerException {

		try {
			// Only interfaces declared directly by the listener's class are used. For an interface
			// with simple name OnClickListener the setter looked up is setOnClickListener, and its
			// parameter type must match that interface exactly.
			Class[] interfaces = listener.getClass().getInterfaces();
			for (Class currentInterface : interfaces) {
				String listenerName = currentInterface.getSimpleName();
				Method method = view.getClass().getMethod(
						"set" + listenerName, currentInterface);
				method.invoke(view, listener);
			}

		} catch (NoSuchMethodException e) {

			throw new InvalidListenerException("The listener "
					+ actionBinding.getListenerClass().getName()
					+ " provided is not applicable for this view");
		} catch (Exception e) {

			// The method declares only InvalidListenerException, so TechnicalException must be
			// unchecked; reflection failures such as invocation errors are wrapped in it.
			throw new TechnicalException(e);
		}
	}

	public Action queryMenuItemBinding(Activity activity, int itemID) {
		Action action = null;
		// Returns null when the activity has no menu registered or the item id has no binding.
		if (activityMenuLayoutMap.containsKey(activity.getComponentName())) {
			int menuResID = getMenu(activity);
			action = getMenuAction(menuResID, itemID);
		}

		return action;
	}

	public Action queryMenuItemBinding(int viewResID, int itemID) {

		Action action = null;
		// Context-menu lookup goes through the view's registered menu; it returns null when the
		// view has none.
		if (viewContextMenuMap.containsKey(Integer.valueOf(viewResID))) {
			int menuResID = getMenu(viewResID);
			action = getMenuAction(menuResID, itemID);
		}

		return action;
	}

	private Action getMenuAction(int menuResID, int itemID) {
		ConfigBundle<MenuItemBinding> configBundle = layoutMenuBundleMap
				.get(menuResID);
		Action action = null;
		if (configBundle != null) {
			List<MenuItemBinding> currentBinding = configBundle.getbindings();
			if (currentBinding != null) {
				for (MenuItemBinding menuItemBinding : currentBinding) {
					// If several bindings share an item id, the first one in the bundle's list
					// wins.
					if (menuItemBinding.getMenuItemID() == itemID) {
						action = menuItemBinding.getAction();
						break;
					}
				}
			}
		}
		return action;
	}

	public DatasourceBinding queryDataSourceBinding(int layoutResID, int viewID) {
		ConfigBundle<DatasourceBinding> layoutDataSourceBindings = datasourceBindingsMap
				.get(layoutResID);
		DatasourceBinding binding = null;
		if (layoutDataSourceBindings != null) {
			List<DatasourceBinding> bindings = layoutDataSourceBindings
					.getbindings();
			// Returns the first binding whose view id matches, or null when none matches or the
			// key has no bundle.
			for (DatasourceBinding datasourceBinding : bindings) {
				if (datasourceBinding.getViewResID() == viewID) {
					binding = datasourceBinding;
					break;
				}
			}
		}
		return binding;
	}

	public void setMenu(String componentClass, int menuID, int menuEventsResID) {
		// Registers the menu and then the event resource that bindMenuEventActions later turns
		// into per-item actions.
		setMenu(componentClass, menuID);
		defineMenuBinding(menuID, menuEventsResID);
	}

	public void addContextMenu(int viewResID, int menuID, int menuEventResID) {
		addContextMenu(viewResID, menuID);
		defineMenuBinding(menuID, menuEventResID);
	}

	public void addContextMenu(int viewResID, int menuID) {
		// A later call for the same view replaces its context menu.
		viewContextMenuMap.put(Integer.valueOf(viewResID), Integer.valueOf(menuID));
	}

	public void setMenu(String componentClass, int menuID) {
		activityMenuLayoutMap.put(asComponentName(componentClass), menuID);
	}

	public Integer getMenu(Activity activity) {
		return activityMenuLayoutMap.get(activity.getComponentName());
	}

	public Integer getMenu(int viewResID) {
		return viewContextMenuMap.get(Integer.valueOf(viewResID));
	}

	private ComponentName asComponentName(String componentClass) {
		// Splits a fully qualified class name at its last dot, so "a.b.MainActivity" gives package
		// "a.b" and class "a.b.MainActivity". A name without a dot makes lastIndexOf return -1,
		// and substring then throws.
		int lastIndexofDot = componentClass.lastIndexOf(".");
		String componentPackage = componentClass.substring(0, lastIndexofDot);
		ComponentName componentName = new ComponentName(componentPackage,
				componentClass);
		return componentName;
	}

	public void onActivityLifeCycleEvent(Activity activity,
			String lifeCycleAPIName) {

		ConfigBundle<ActivityLifeCycleAPIBinding> lifeCycleAPIBundle = activityLifeCycleMap
				.get(activity.getComponentName());
		// An activity-specific bundle completely shadows the global one. If an activity has
		// bindings only for onCreate, a global onResume binding is not run for it.
		if (lifeCycleAPIBundle == null) {
			lifeCycleAPIBundle = globalLifeCycleBindings.get(lifeCycleAPIName);
			if (lifeCycleAPIBundle != null) {
				executeLifeCycleEvent(activity, lifeCycleAPIName,
						lifeCycleAPIBundle);
			}
		} else {
			executeLifeCycleEvent(activity, lifeCycleAPIName, lifeCycleAPIBundle);
		}

	}

	private void executeLifeCycleEvent(Activity activity,
			String lifeCycleAPIName,
			ConfigBundle<ActivityLifeCycleAPIBinding> lifeCycleAPIBundle) {

		List<ActivityLifeCycleAPIBinding> bindings = lifeCycleAPIBundle
				.getbindings();
		for (ActivityLifeCycleAPIBinding lifeCycleBindings : bindings) {

			// The name is still filtered because a per-activity bundle holds bindings for several
			// lifecycle APIs; every match runs, in list order.
			if (lifeCycleBindings.getLifeCycleAPIName().equals(lifeCycleAPIName)) {
				Action action = lifeCycleBindings.getAction();
				action.execute(activity);
			}
		}
	}

	public void defineMenuBinding(int menuResID, int eventSourceResID) {
		// Only one event resource per menu is kept; a later call overwrites it.
		eventDataBindingsMap.put(Integer.valueOf(menuResID), Integer.valueOf(eventSourceResID));

	}

	public void bindAdapter(Adapter adapter, ViewGroup viewGroup) {
		// An AdapterView takes the adapter directly. Any other group gets one child per item,
		// created with no recycled view and appended, so repeated calls add duplicate children.
		if (viewGroup instanceof AdapterView<?>) {
			AdapterView adapterView = (AdapterView) viewGroup;
			adapterView.setAdapter(adapter);
		} else {
			for (int i = 0; i < adapter.getCount(); i++) {
				View childView = adapter.getView(i, null, viewGroup);
				viewGroup.addView(childView);
			}
		}

	}

}
