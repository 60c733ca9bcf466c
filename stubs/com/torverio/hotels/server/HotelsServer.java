package com.torverio.hotels.server;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.torverio.hotels.proto.v1.message.AppliedFilterSortData;
import com.torverio.hotels.proto.v1.message.BookingDetailRequest;
import com.torverio.hotels.proto.v1.message.BookingInitiateRequest;
import com.torverio.hotels.proto.v1.message.BookingTypeRequest;
import com.torverio.hotels.proto.v1.message.CancelRequest;
import com.torverio.hotels.proto.v1.message.HotelDetailsRequest;
import com.torverio.hotels.proto.v1.message.HotelListingRequest;
import com.torverio.hotels.proto.v1.message.ProvisionalBookingRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import io.grpc.InsecureServerCredentials;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.ServerServiceDefinition;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.ServerCalls;

/**
 * Stand-in for the hotels back end (gRPC services com.torverio.hotels.v1.ListingService, HotelDetailsService,
 * HotelBooking, HotelCancellation) on localhost: it holds hotels and their rooms, and the carts and bookings made
 * here; it searches hotels near a place, prices a stay (room rate x nights x rooms), books a cart and cancels a
 * booking whose check-in has not passed. Requests are read with the app's messages, answers written on the wire.
 */
public final class HotelsServer {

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

        public Hotel(long id, String name, String address, double lat, double lng, int stars, Room... rooms) {
            this.id = id; this.name = name; this.address = address; this.lat = lat; this.lng = lng; this.stars = stars;
            for (Room r : rooms) this.rooms.add(r);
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

    private static final int SUCCESS = 1, FAILED = 2;
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** Hotels within this distance of the searched place are listed. */
    private static final double RADIUS_KM = 25;

    private final Map<Long, Hotel> hotels = new LinkedHashMap<>();
    private final Map<String, Booking> carts = new LinkedHashMap<>();
    private final Map<String, Booking> bookings = new LinkedHashMap<>();
    private Server server;

    public HotelsServer(Hotel... held) {
        for (Hotel h : held) hotels.put(h.id, h);
    }

    /** Starts on a free port of localhost and returns the port (grpc-okhttp's transport needs okio 1.17 or later). */
    public int start() throws IOException {
        server = services(OkHttpServerBuilder.forPort(0, InsecureServerCredentials.create())).build().start();
        return server.getPort();
    }

    /** Starts in this process under the name, for a channel of InProcessChannelBuilder.forName(name). */
    public void startInProcess(String name) throws IOException {
        server = services(InProcessServerBuilder.forName(name)).build().start();
    }

    private <B extends ServerBuilder<B>> B services(B builder) {
        return builder
                .addService(service("com.torverio.hotels.v1.ListingService")
                        .addMethod(m("com.torverio.hotels.v1.ListingService", "fetchHotelSearchList"),
                                call(b -> search(parse(HotelListingRequest.getDefaultInstance(), b))))
                        .build())
                .addService(service("com.torverio.hotels.v1.HotelDetailsService")
                        .addMethod(m("com.torverio.hotels.v1.HotelDetailsService", "fetchHotelDetails"),
                                call(b -> details(parse(HotelDetailsRequest.getDefaultInstance(), b))))
                        .build())
                .addService(service("com.torverio.hotels.v1.HotelBooking")
                        .addMethod(m("com.torverio.hotels.v1.HotelBooking", "hotelInitiateBooking"),
                                call(b -> initiate(parse(BookingInitiateRequest.getDefaultInstance(), b))))
                        .addMethod(m("com.torverio.hotels.v1.HotelBooking", "hotelProvisionalBooking"),
                                call(b -> provisional(parse(ProvisionalBookingRequest.getDefaultInstance(), b))))
                        .addMethod(m("com.torverio.hotels.v1.HotelBooking", "fetchBookings"),
                                call(b -> bookingsList(parse(BookingTypeRequest.getDefaultInstance(), b))))
                        .build())
                .addService(service("com.torverio.hotels.v1.HotelCancellation")
                        .addMethod(m("com.torverio.hotels.v1.HotelCancellation", "cancelBooking"),
                                call(b -> cancel(parse(CancelRequest.getDefaultInstance(), b))))
                        .addMethod(m("com.torverio.hotels.v1.HotelCancellation", "getBookingDetail"),
                                call(b -> bookingDetail(parse(BookingDetailRequest.getDefaultInstance(), b))))
                        .build());
    }

    public void stop() {
        if (server != null) server.shutdownNow();
    }

    // ListingService.fetchHotelSearchList: hotels near the place, priced for the stay, in the chosen sort.
    private byte[] search(HotelListingRequest r) {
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
        return out.m(8, status(SUCCESS, "")).bytes();
    }

    // HotelDetailsService.fetchHotelDetails: the hotel's summary and its rooms priced for the stay.
    private byte[] details(HotelDetailsRequest r) {
        Hotel h = hotels.get(r.getHotelId());
        if (h == null) return new W().m(1, status(FAILED, "Hotel not found")).bytes();
        int nights = nights(r.getCheckInTime(), r.getCheckOutTime());
        int rooms = Math.max(1, r.getRoomsListCount());
        W out = new W().m(1, status(SUCCESS, "")).i(2, h.id)
                .m(4, new W().s(1, h.name).s(4, h.address).d(5, h.lat).d(6, h.lng));
        for (Room room : h.rooms) {
            String price = money(room.rate * nights * rooms);
            out.m(6, new W().s(1, room.title).s(2, room.id)
                    .m(5, new W().s(1, room.id).s(2, room.title).s(3, price).s(4, price)));
        }
        return out.bytes();
    }

    // HotelBooking.hotelInitiateBooking: a cart for one room type of a hotel over the stay.
    private byte[] initiate(BookingInitiateRequest r) {
        Hotel h = hotels.get(r.getHotelId());
        Room room = null;
        // the room type asked for; with none named, the hotel's cheapest room
        if (h != null) for (Room x : h.rooms) {
            if (r.getRoomTypeCode().isEmpty() ? room == null || x.rate < room.rate : x.id.equals(r.getRoomTypeCode())) room = x;
        }
        if (room == null) return new W().i(1, 17).m(4, status(FAILED, "Room not available")).bytes();
        int rooms = Math.max(1, r.getNumberOfRooms());
        long in = (long) r.getCheckinDate(), out = (long) r.getCheckoutDate();
        String cartId = "HC" + (carts.size() + 1);
        double amount = room.rate * nights(in, out) * rooms;
        carts.put(cartId, new Booking(null, cartId, h, room, rooms, in, out, amount));
        // cart_data: an Any holding the cart (its uid); category_data: an Any holding the hotel's booking initiation
        W cart = new W().m(1, status(SUCCESS, "")).s(2, cartId).i(3, 17);
        W initiated = new W().s(5, h.name).s(7, room.title).i(10, rooms).s(17, cartId).m(19, status(SUCCESS, money(amount)));
        return new W().i(1, 17)
                .m(2, new W().s(1, "type.googleapis.com/com.common.proto.messages.GetCartResponse").b(2, cart.bytes()))
                .m(3, new W().s(1, "type.googleapis.com/com.torverio.hotels.v1.BookingInitiateResponse").b(2, initiated.bytes()))
                .m(4, status(SUCCESS, money(amount))).bytes();
    }

    // HotelBooking.hotelProvisionalBooking: the cart becomes an order to pay.
    private byte[] provisional(ProvisionalBookingRequest r) {
        Booking cart = carts.remove(r.getCartId());
        if (cart == null) return new W().m(1, status(FAILED, "Cart not found")).bytes();
        String orderId = "HB" + (bookings.size() + 1001);
        Booking b = new Booking(orderId, cart.cartId, cart.hotel, cart.room, cart.rooms, cart.checkIn, cart.checkOut, cart.amount);
        b.status = "CONFIRMED";
        b.guest = (r.getCustomerInfo().getFirstName() + " " + r.getCustomerInfo().getLastName()).trim();
        bookings.put(orderId, b);
        return new W().m(1, status(SUCCESS, ""))
                .m(2, new W().s(1, "amount").s(2, money(b.amount)))
                .m(2, new W().s(1, "orderId").s(2, orderId))
                .s(3, orderId).bytes();
    }

    // HotelBooking.fetchBookings: upcoming (1) are confirmed stays to come, completed (2) past ones, cancelled (3).
    private byte[] bookingsList(BookingTypeRequest r) {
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
        return new W().m(1, list).m(9, status(SUCCESS, "")).bytes();
    }

    // HotelCancellation.getBookingDetail
    private byte[] bookingDetail(BookingDetailRequest r) {
        Booking b = bookings.get(r.getOrderId());
        if (b == null) return new W().m(41, status(FAILED, "Booking not found")).bytes();
        return new W().s(4, b.orderId).s(6, b.hotel.name).s(13, b.hotel.address)
                .z(20, "CONFIRMED".equals(b.status) && b.checkIn > System.currentTimeMillis())
                .i(21, b.checkIn).i(22, b.checkOut).i(23, b.rooms).d(26, b.amount).s(27, b.status)
                .s(35, String.valueOf(b.hotel.id)).s(36, b.hotel.name).m(41, status(SUCCESS, "")).bytes();
    }

    // HotelCancellation.cancelBooking: a confirmed booking whose check-in is still ahead.
    private byte[] cancel(CancelRequest r) {
        Booking b = bookings.get(r.getOrderId());
        if (b == null) return new W().m(1, status(FAILED, "Booking not found")).bytes();
        if (!"CONFIRMED".equals(b.status)) return new W().m(1, status(FAILED, "Booking already cancelled")).bytes();
        if (b.checkIn <= System.currentTimeMillis()) {
            return new W().m(1, status(FAILED, "Check-in has passed")).bytes();
        }
        b.status = "CANCELLED";
        return new W().m(1, status(SUCCESS, "Refund " + money(b.amount))).bytes();
    }

    private static W status(int code, String message) {
        return new W().i(1, code).s(3, message);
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

    @SuppressWarnings("unchecked")
    private static <T extends MessageLite> T parse(T type, byte[] bytes) {
        try {
            return (T) type.getParserForType().parseFrom(bytes);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static ServerServiceDefinition.Builder service(String name) {
        return ServerServiceDefinition.builder(name);
    }

    private static final MethodDescriptor.Marshaller<byte[]> BYTES = new MethodDescriptor.Marshaller<byte[]>() {
        @Override
        public InputStream stream(byte[] value) {
            return new ByteArrayInputStream(value);
        }

        @Override
        public byte[] parse(InputStream stream) {
            try {
                return stream.readAllBytes();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    };

    private static MethodDescriptor<byte[], byte[]> m(String service, String method) {
        return MethodDescriptor.<byte[], byte[]>newBuilder().setType(MethodDescriptor.MethodType.UNARY)
                .setFullMethodName(MethodDescriptor.generateFullMethodName(service, method))
                .setRequestMarshaller(BYTES).setResponseMarshaller(BYTES).build();
    }

    private io.grpc.ServerCallHandler<byte[], byte[]> call(Function<byte[], byte[]> handler) {
        return ServerCalls.asyncUnaryCall((req, obs) -> {
            byte[] answer;
            synchronized (this) {
                answer = handler.apply(req);
            }
            obs.onNext(answer);
            obs.onCompleted();
        });
    }

    /** Writes one message on the wire: field number, value. */
    static final class W {
        private final ByteArrayOutputStream buf = new ByteArrayOutputStream();
        private final CodedOutputStream out = CodedOutputStream.newInstance(buf);

        W s(int f, String v) { return io(() -> out.writeString(f, v)); }
        W i(int f, long v) { return io(() -> out.writeInt64(f, v)); }
        W d(int f, double v) { return io(() -> out.writeDouble(f, v)); }
        W z(int f, boolean v) { return io(() -> out.writeBool(f, v)); }
        W b(int f, byte[] v) { return io(() -> out.writeByteArray(f, v)); }
        W m(int f, W v) { return b(f, v.bytes()); }

        byte[] bytes() {
            io(out::flush);
            return buf.toByteArray();
        }

        private interface Io { void run() throws IOException; }

        private W io(Io w) {
            try {
                w.run();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }
    }
}
