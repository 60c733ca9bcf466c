/*
 * Answers hotel listing, details, booking, cancellation, traveller and place-suggestion calls from
 * in-memory maps, with each method registered in the constructor through unary and the request
 * message's default instance. Search takes hotels within 25 km by haversine distance and prices
 * each at its cheapest room rate times nights times rooms, with nights rounded up to whole days
 * and at least one. initiate stores a cart under an "HC" id. provisional removes that cart and
 * files a CONFIRMED booking under an "HB" id counted from 1001, keeping the guest's name. cancel
 * marks a booking CANCELLED only while its check-in is still ahead, and fetchBookings and the
 * traveller list read those same bookings.
 */
package com.torverio.hotels.server;

import com.torverio.hotels.proto.v1.message.AppliedFilterSortData;
import com.torverio.hotels.proto.v1.message.BookingDetailRequest;
import com.torverio.hotels.proto.v1.message.BookingInitiateRequest;
import com.torverio.hotels.proto.v1.message.BookingTypeRequest;
import com.torverio.hotels.proto.v1.message.CancelRequest;
import com.torverio.hotels.proto.v1.message.HotelDetailsRequest;
import com.torverio.hotels.proto.v1.message.HotelListingRequest;
import com.torverio.hotels.proto.v1.message.ProvisionalBookingRequest;
import com.torverio.server.ProtoServer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;


/**
 * Stand-in for the hotels back end (gRPC services com.torverio.hotels.v1.ListingService, HotelDetailsService,
 * HotelBooking, HotelCancellation, HotelLanding's place suggestions and the common service's address autocomplete) on localhost: it holds hotels and their rooms, and the carts and bookings made
 * here; it searches hotels near a place, prices a stay (room rate x nights x rooms), books a cart and cancels a
 * booking whose check-in has not passed. Requests are read with the app's messages, answers written on the wire.
 */
public final class HotelsServer extends ProtoServer {

    public static final class Room {
        final String id, title;
        final double rate;

        public Room(String id, String title, double rate) {
            this.id = id; this.title = title; this.rate = rate;
        }
    }

    public static final class Hotel {
        final long id;
        final String name, address;
        final double lat, lng;
        final int stars;
        final List<Room> rooms = new ArrayList<>();
        final List<String> amenities = new ArrayList<>();

        public Hotel(long id, String name, String address, double lat, double lng, int stars, Room... rooms) {
            this.id = id; this.name = name; this.address = address; this.lat = lat; this.lng = lng; this.stars = stars;
            for (Room r : rooms) this.rooms.add(r);
        }

        /** The hotel's amenities, by name. */
        public Hotel amenities(String... names) {
            for (String n : names) amenities.add(n);
            return this;
        }

        double cheapest() {
            return rooms.stream().mapToDouble(r -> r.rate).min().orElse(0);
        }
    }

    static final class Booking {
        final String orderId, cartId;
        final Hotel hotel;
        final Room room;
        final int rooms;
        final long checkIn, checkOut;
        final double amount;
        String status = "CART";
        String guest = "";

        Booking(String orderId, String cartId, Hotel hotel, Room room, int rooms, long checkIn, long checkOut, double amount) {
            this.orderId = orderId; this.cartId = cartId; this.hotel = hotel; this.room = room; this.rooms = rooms;
            this.checkIn = checkIn; this.checkOut = checkOut; this.amount = amount;
        }
    }

    private static final long DAY = 24L * 60 * 60 * 1000;
    /** Hotels within this distance of the searched place are listed. */
    private static final double RADIUS_KM = 25;

    private final Map<Long, Hotel> hotels = new LinkedHashMap<>();
    private final Map<String, Booking> carts = new LinkedHashMap<>();
    private final Map<String, Booking> bookings = new LinkedHashMap<>();

    public HotelsServer(Hotel... held) {
        for (Hotel h : held) hotels.put(h.id, h);
        unary("com.torverio.hotels.v1.ListingService", "fetchHotelSearchList", HotelListingRequest.getDefaultInstance(), this::search);
        unary("com.torverio.hotels.v1.ListingService", "fetchHotelSortOptions", HotelListingRequest.getDefaultInstance(), this::sortOptions);
        unary("com.torverio.hotels.v1.ListingService", "fetchHotelFilters", HotelListingRequest.getDefaultInstance(), this::filters);
        unary("com.torverio.hotels.v1.HotelDetailsService", "fetchHotelDetails", HotelDetailsRequest.getDefaultInstance(), this::details);
        unary("com.torverio.hotels.v1.HotelBooking", "hotelInitiateBooking", BookingInitiateRequest.getDefaultInstance(), this::initiate);
        unary("com.torverio.hotels.v1.HotelBooking", "hotelProvisionalBooking", ProvisionalBookingRequest.getDefaultInstance(), this::provisional);
        unary("com.torverio.hotels.v1.HotelBooking", "fetchBookings", BookingTypeRequest.getDefaultInstance(), this::bookingsList);
        unary("com.torverio.hotels.v1.HotelCancellation", "cancelBooking", CancelRequest.getDefaultInstance(), this::cancel);
        unary("com.torverio.hotels.v1.HotelCancellation", "getBookingDetail", BookingDetailRequest.getDefaultInstance(), this::bookingDetail);
        unary("com.torverio.hotels.v1.UserService", "GetTravellerProfileList", com.google.protobuf.Empty.getDefaultInstance(), this::travellers);
        unary("com.torverio.hotels.v1.HotelLanding", "fetchSuggestedLocation",
                com.torverio.hotels.proto.v1.message.SuggestedLocationRequest.getDefaultInstance(), this::suggestions);
        unary("com.torverio.commonservice.v1.CommonService", "AutoCompleteAddress",
                com.torbetra.commonservice.proto.messages.AutoCompleteRequest.getDefaultInstance(), this::autoComplete);
    }

    // HotelLanding.fetchSuggestedLocation: the cities of the hotels held (an empty keyword: all of them, the popular
    // cities), then the hotels whose name starts with the keyword; a city is the last part of a hotel's address.
    private W suggestions(com.torverio.hotels.proto.v1.message.SuggestedLocationRequest r) {
        String key = r.getKeyword().toLowerCase(Locale.ROOT);
        W out = new W();
        java.util.Set<String> cities = new java.util.LinkedHashSet<>();
        for (Hotel h : hotels.values()) {
            String city = city(h);
            if (city.toLowerCase(Locale.ROOT).startsWith(key) && cities.add(city)) {
                out.m(1, new W().s(1, "city-" + city).s(2, city).s(3, "City").d(4, h.lat).d(5, h.lng).i(6, 1));
            }
        }
        for (Hotel h : hotels.values()) {
            if (!key.isEmpty() && h.name.toLowerCase(Locale.ROOT).startsWith(key)) {
                out.m(1, new W().s(1, "hotel-" + h.id).s(2, h.name).s(3, h.address).d(4, h.lat).d(5, h.lng).i(6, 0));
            }
        }
        return out.m(2, status(true, ""));
    }

    // CommonService.AutoCompleteAddress: the addresses of the hotels held that contain the input, by place id.
    private W autoComplete(com.torbetra.commonservice.proto.messages.AutoCompleteRequest r) {
        String input = r.getInput().toLowerCase(Locale.ROOT);
        W out = new W();
        for (Hotel h : hotels.values()) {
            if (!input.isEmpty() && h.address.toLowerCase(Locale.ROOT).contains(input)) {
                out.m(1, new W().s(1, "place-" + h.id).s(2, h.address));
            }
        }
        return out;
    }

    private static String city(Hotel h) {
        String[] parts = h.address.split(",");
        return parts[parts.length - 1].trim();
    }

    // ListingService.fetchHotelSearchList: hotels near the place, priced for the stay, in the chosen sort.
    private W search(HotelListingRequest r) {
        int nights = nights(r.getCheckInTime(), r.getCheckOutTime());
        int rooms = Math.max(1, r.getRoomsListCount());
        List<Hotel> found = new ArrayList<>();
        for (Hotel h : hotels.values()) {
            if (km(r.getLatitude(), r.getLongitude(), h.lat, h.lng) <= RADIUS_KM) found.add(h);
        }
        AppliedFilterSortData fs = r.getAppliedFilterSortData();
        // sort 2: price high to low; any other: price low to high
        Comparator<Hotel> byPrice = Comparator.comparingDouble(Hotel::cheapest);
        found.sort(fs.getSort2() == 2 ? byPrice.reversed() : byPrice);
        W out = new W().i(1, found.size());
        for (Hotel h : found) {
            W item = new W().i(1, h.id).z(2, true).s(3, h.name).s(4, h.address)
                    .s(5, money(h.cheapest() * nights * rooms)).s(6, money(h.cheapest() * nights * rooms))
                    .s(11, String.valueOf(h.stars));
            out.m(6, new W().m(2, item));
        }
        return out.m(8, status(true, ""));
    }

    // ListingService.fetchHotelSortOptions: the orders the search can list in, the request's own one selected.
    private W sortOptions(HotelListingRequest r) {
        boolean highFirst = r.getAppliedFilterSortData().getSort2() == 2;
        return new W().m(1, new W().i(1, 1).s(2, "Price: low to high").z(5, !highFirst))
                .m(1, new W().i(1, 2).s(2, "Price: high to low").z(5, highFirst))
                .m(2, status(true, ""));
    }

    // ListingService.fetchHotelFilters: a nightly price range over the hotels held, their star ratings and their areas.
    private W filters(HotelListingRequest r) {
        double min = Double.MAX_VALUE, max = 0;
        java.util.TreeSet<Integer> stars = new java.util.TreeSet<>();
        java.util.TreeSet<String> areas = new java.util.TreeSet<>();
        for (Hotel h : hotels.values()) {
            min = Math.min(min, h.cheapest());
            max = Math.max(max, h.cheapest());
            stars.add(h.stars);
            areas.add(h.address.split(",")[0].trim());
        }
        if (hotels.isEmpty()) min = 0;
        W price = new W().i(1, 1).s(2, "Price per night").s(3, money(max)).s(4, money(min))
                .f32(5, Float.floatToIntBits((float) max)).f32(6, Float.floatToIntBits((float) min))
                .f32(7, Float.floatToIntBits((float) min)).f32(8, Float.floatToIntBits((float) max)).s(9, "\u20b9");
        W rating = new W().i(1, 2).s(2, "Star rating");
        for (int star : stars) rating.m(4, new W().i(1, star).s(2, star + " star"));
        W area = new W().s(1, "Area");
        int id = 1;
        for (String a : areas) area.m(2, new W().i(1, id++).s(4, a));
        return new W().m(1, new W().s(1, "price").s(2, "Price").m(3, price))
                .m(1, new W().s(1, "rating").s(2, "Star rating").m(4, rating))
                .m(1, new W().s(1, "area").s(2, "Area").m(5, area))
                .m(2, status(true, ""));
    }

    // HotelDetailsService.fetchHotelDetails: the hotel's summary and its rooms priced for the stay.
    private W details(HotelDetailsRequest r) {
        Hotel h = hotels.get(r.getHotelId());
        if (h == null) return new W().m(1, status(false, "Hotel not found"));
        int nights = nights(r.getCheckInTime(), r.getCheckOutTime());
        int rooms = Math.max(1, r.getRoomsListCount());
        W summary = new W().s(1, h.name).s(4, h.address).d(5, h.lat).d(6, h.lng)
                // the cancellation rule this server applies (see cancel)
                .m(8, new W().s(2, CANCEL_POLICY));
        for (String a : h.amenities) summary.m(21, new W().s(1, a));
        W out = new W().m(1, status(true, "")).i(2, h.id)
                .m(4, summary)
                // the call to action: rooms from the cheapest one's nightly rate
                .m(5, new W().z(1, true).s(2, "Select room").s(3, money(h.cheapest())));
        for (Room room : h.rooms) {
            String price = money(room.rate * nights * rooms);
            out.m(6, new W().s(1, room.title).s(2, room.id)
                    .m(5, new W().s(1, room.id).s(2, room.title).s(3, price).s(4, price)));
        }
        return out;
    }

    // HotelBooking.hotelInitiateBooking: a cart for one room type of a hotel over the stay.
    private W initiate(BookingInitiateRequest r) {
        Hotel h = hotels.get(r.getHotelId());
        Room room = null;
        // the room type asked for; with none named, the hotel's cheapest room
        if (h != null) for (Room x : h.rooms) {
            if (r.getRoomTypeCode().isEmpty() ? room == null || x.rate < room.rate : x.id.equals(r.getRoomTypeCode())) room = x;
        }
        if (room == null) return new W().i(1, 17).m(4, status(false, "Room not available"));
        int rooms = Math.max(1, r.getNumberOfRooms());
        long in = (long) r.getCheckinDate(), out = (long) r.getCheckoutDate();
        String cartId = "HC" + (carts.size() + 1);
        double amount = room.rate * nights(in, out) * rooms;
        carts.put(cartId, new Booking(null, cartId, h, room, rooms, in, out, amount));
        // cart_data: an Any holding the cart (its uid); category_data: an Any holding the hotel's booking initiation
        W cart = new W().m(1, status(true, "")).s(2, cartId).i(3, 17);
        W initiated = new W().s(5, h.name).s(7, room.title).i(10, rooms).s(17, cartId).m(19, status(true, money(amount)));
        return new W().i(1, 17)
                .m(2, new W().s(1, "type.googleapis.com/com.common.proto.messages.GetCartResponse").b(2, cart.bytes()))
                .m(3, new W().s(1, "type.googleapis.com/com.torverio.hotels.v1.BookingInitiateResponse").b(2, initiated.bytes()))
                .m(4, status(true, money(amount)));
    }

    // HotelBooking.hotelProvisionalBooking: the cart becomes an order to pay.
    private W provisional(ProvisionalBookingRequest r) {
        Booking cart = carts.remove(r.getCartId());
        if (cart == null) return new W().m(1, status(false, "Cart not found"));
        String orderId = "HB" + (bookings.size() + 1001);
        Booking b = new Booking(orderId, cart.cartId, cart.hotel, cart.room, cart.rooms, cart.checkIn, cart.checkOut, cart.amount);
        b.status = "CONFIRMED";
        b.guest = (r.getCustomerInfo().getFirstName() + " " + r.getCustomerInfo().getLastName()).trim();
        bookings.put(orderId, b);
        return new W().m(1, status(true, ""))
                .m(2, new W().s(1, "amount").s(2, money(b.amount)))
                .m(2, new W().s(1, "orderId").s(2, orderId))
                .s(3, orderId);
    }

    // HotelBooking.fetchBookings: upcoming (1) are confirmed stays to come, completed (2) past ones, cancelled (3).
    private W bookingsList(BookingTypeRequest r) {
        int type = r.getBookingTypeRequestValue();
        W list = new W().s(1, type == 1 ? "Upcoming" : type == 2 ? "Completed" : "Cancelled")
                .m(2, new W().i(1, type));
        long now = System.currentTimeMillis();
        for (Booking b : bookings.values()) {
            int t = "CANCELLED".equals(b.status) ? 3 : b.checkIn >= now ? 1 : 2;
            if (t == type) {
                list.m(3, new W().s(1, b.orderId).s(3, String.valueOf(b.checkIn)).s(4, b.hotel.name).s(5, b.guest));
            }
        }
        return new W().m(1, list).m(9, status(true, ""));
    }

    // HotelCancellation.getBookingDetail
    private W bookingDetail(BookingDetailRequest r) {
        Booking b = bookings.get(r.getOrderId());
        if (b == null) return new W().m(41, status(false, "Booking not found"));
        return new W().s(4, b.orderId).s(6, b.hotel.name).s(13, b.hotel.address)
                .z(20, "CONFIRMED".equals(b.status) && b.checkIn > System.currentTimeMillis())
                .i(21, b.checkIn).i(22, b.checkOut).i(23, b.rooms).d(26, b.amount).s(27, b.status)
                .s(35, String.valueOf(b.hotel.id)).s(36, b.hotel.name).m(41, status(true, ""));
    }

    // UserService.GetTravellerProfileList: the guests of the stays booked here, once each.
    private W travellers(com.google.protobuf.Empty r) {
        W out = new W().m(1, status(true, ""));
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        for (Booking b : bookings.values()) {
            if (b.guest.isEmpty() || !seen.add(b.guest)) continue;
            int space = b.guest.indexOf(' ');
            out.m(2, new W().i(1, seen.size()).s(2, space < 0 ? b.guest : b.guest.substring(0, space))
                    .s(3, space < 0 ? "" : b.guest.substring(space + 1)));
        }
        return out;
    }

    static final String CANCEL_POLICY = "A confirmed booking can be cancelled until check-in, for a full refund.";

    // HotelCancellation.cancelBooking: a confirmed booking whose check-in is still ahead.
    private W cancel(CancelRequest r) {
        Booking b = bookings.get(r.getOrderId());
        if (b == null) return new W().m(1, status(false, "Booking not found"));
        if (!"CONFIRMED".equals(b.status)) return new W().m(1, status(false, "Booking already cancelled"));
        if (b.checkIn <= System.currentTimeMillis()) {
            return new W().m(1, status(false, "Check-in has passed"));
        }
        b.status = "CANCELLED";
        return new W().m(1, status(true, "Refund " + money(b.amount)));
    }

    private static int nights(long in, long out) {
        return (int) Math.max(1, (out - in + DAY - 1) / DAY);
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
