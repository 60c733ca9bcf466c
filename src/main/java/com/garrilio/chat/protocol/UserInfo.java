/*
 * Describes a chat user by a fixed user id plus editable name, email, phone, department and
 * company. The id is given directly or, through the no-argument constructor, produced by the
 * shared IdGenerator from a Clock timestamp. equals compares the id and every editable field,
 * while hashCode uses the id alone, so equal objects always hash alike.
 */
package com.garrilio.chat.protocol;

import com.welrolix.sdkcore.utils.Clock;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserInfo {
    @Nullable private String firstName;
    @Nullable private String lastName;
    @Nullable private String email;
    @Nullable private String phone;
    @Nullable private String department;
    @Nullable private String company;
    @NotNull private final String userId;
    public static final IdGenerator idGenerator = new IdGenerator();


    @Nullable
    public final String getEmail() {
        return this.email;
    }

    @Nullable
    public final String getCompany() {
        return this.company;
    }

    @Nullable
    public final String getFirstName() {
        return this.firstName;
    }

    @Nullable
    public final String getLastName() {
        return this.lastName;
    }

    @Nullable
    public final String getPhone() {
        return this.phone;
    }

    @Nullable
    public final String getDepartment() {
        return this.department;
    }

    @NotNull
    public final String getUserId() {
        return this.userId;
    }

    public final void setEmail(@Nullable String value) {
        this.email = value;
    }

    public final void setCompany(@Nullable String value) {
        this.company = value;
    }

    public final void setFirstName(@Nullable String value) {
        this.firstName = value;
    }

    public final void setLastName(@Nullable String value) {
        this.lastName = value;
    }

    public final void setPhone(@Nullable String value) {
        this.phone = value;
    }

    public final void setDepartment(@Nullable String value) {
        this.department = value;
    }

    public boolean equals( Object other) {
        UserInfo userInfo = (UserInfo)(other instanceof UserInfo ? other:null);
        return userInfo != null && Intrinsics.areEqual(this.userId, userInfo.userId) && Intrinsics.areEqual(this.firstName, userInfo.firstName) && Intrinsics.areEqual(this.lastName, userInfo.lastName) && Intrinsics.areEqual(this.email, userInfo.email) && Intrinsics.areEqual(this.phone, userInfo.phone) && Intrinsics.areEqual(this.department, userInfo.department) && Intrinsics.areEqual(this.company, userInfo.company);
    }

    public int hashCode() {
        // Example: two users with id "42" but different emails are unequal yet share a hash.
        // Changing a field through a setter never changes the hash, so an instance stays findable
        // in a hash set after edits.
        return this.userId.hashCode();
    }

    public String toString() {
        // Prints only the id and the first name.
        return "UserInfo: [userId:" + this.userId + "],[firstName:" + this.firstName + "]";
    }

    public UserInfo(@NotNull String userId) {
        this.userId = userId;
    }

    public UserInfo(String userId, int mask, DefaultConstructorMarker marker) {
        // Mask bit 1 replaces the given id with a new generated one, so a null id is acceptable
        // here only when that bit is set.
        this((mask & 1) != 0 ? idGenerator.generateId() : userId);
    }

    public UserInfo() {
        // Mask 1 discards the null and generates the id.
        this(null,1,null);
    }

    public static final class IdGenerator {
        private IdGenerator() {
        }

        // Zero-padded 19 character id built from a unique timestamp.
        @NotNull
        public final String generateId() {
            // The timestamp string and the values 19 and '0' go to kotlin.m0.m_2.j0, whose result
            // becomes the id.
            return kotlin.m0.m_2.j0(String.valueOf(Clock.INSTANCE.uniqueTimestamp()), 19, '0');
        }

        public IdGenerator(DefaultConstructorMarker marker) {
            this();
        }
    }
}
