package com.peltara.scan;

import org.apache.commons.lang3.builder.HashCodeBuilder;

import app.scan.bytes.ByteArrayKey;
import app.scan.bytes.ByteKey;

/**
 * An assessment created for a specific heuristic. It matches only the
 * {@link ByteArrayKey} and {@link Indicator} types.
 */
public class Assessment implements AssessmentFilter, Receiver<ByteKey> {

	@SuppressWarnings("unused")
	private static final p.d.b LOG = p.d.c.f(Assessment.class);

	private final long id;
	private final int variant;
	private final boolean verified;
	private ByteKey result;
	private final ResourceScanner2 heuristic;

	public Assessment( long id, ResourceScanner2 heuristic ) {
		// Defaults are variant -1 and not verified.
		this(id, heuristic, -1, false);
	}

	/**
	 * Creates an assessment.
	 * 
	 * @param id the problem identifier
	 * @param heuristic the engine that created this
	 * @param variant the variant of the problem this assessment represents
	 * @param verified <code>true</code> to indicate that this assessment was
	 *        verified
	 */
	public Assessment( long id, ResourceScanner2 heuristic, int variant, boolean verified ) {
		this.id = id;
		this.heuristic = heuristic;
		this.variant = variant;
		this.verified = verified;
	}

	@Override
	public boolean matches( Class<? extends ByteKey> cls ) {
		// Exact class comparison, so subclasses of ByteArrayKey or Indicator do not match.
		return cls.equals( ByteArrayKey.class ) || cls.equals( Indicator.class );
	}

	public ResourceScanner2 getHeuristic() {
		return heuristic;
	}

	public long getId() {
		return id;
	}

	public void setResult(ByteKey result) {
		this.result = result;
	}

	@Override
	public void receive(ByteKey result) {
		setResult(result);
	}

	@Override
	public boolean equals( Object obj ) {
		new StringBuilder().append( this ).append( " equals " ).append( obj );
		if( this == obj ) {
			return true;
		} else if( obj instanceof Assessment ) {
			Assessment other = (Assessment) obj;
			// Equality uses only id, variant and verified; heuristic and result are ignored.
			if( id == other.id ) {
				if( verified == other.verified && variant == other.variant ) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, so equal assessments share a hash.
		return new HashCodeBuilder( 51, 663 )
				.append( id )
				.append( variant )
				.append( verified )
				.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		str.append( "has assessment id=" ).append( id );
		if( heuristic != null ) {
			str.append( ' ' ).append( heuristic );
		} else {
			str.append( " via unknown heuristic" );
		}
		return str.toString();
	}
}
