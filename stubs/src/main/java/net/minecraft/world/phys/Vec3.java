// Stand-in for the host's class net.minecraft.world.phys.Vec3.
package net.minecraft.world.phys;

import net.minecraft.core.Position;
import net.minecraft.core.Vec3i;

/** An immutable double vector. */
public class Vec3 implements Position {
	/** ZERO */
	public static final Vec3 f_82478_ = new Vec3(0.0, 0.0, 0.0);

	/** x */
	public final double f_82479_;
	/** y */
	public final double f_82480_;
	/** z */
	public final double f_82481_;

	public Vec3(double x, double y, double z) {
		this.f_82479_ = x;
		this.f_82480_ = y;
		this.f_82481_ = z;
	}

	@Override
	public double m_7096_() {
		return f_82479_;
	}

	@Override
	public double m_7098_() {
		return f_82480_;
	}

	@Override
	public double m_7094_() {
		return f_82481_;
	}

	/** normalize: ZERO when the length is below 1e-4. */
	public Vec3 m_82541_() {
		double length = m_82553_();
		return length < 1.0E-4 ? f_82478_ : new Vec3(f_82479_ / length, f_82480_ / length, f_82481_ / length);
	}

	/** scale */
	public Vec3 m_82490_(double factor) {
		return new Vec3(f_82479_ * factor, f_82480_ * factor, f_82481_ * factor);
	}

	/** add */
	public Vec3 m_82549_(Vec3 other) {
		return m_82520_(other.f_82479_, other.f_82480_, other.f_82481_);
	}

	/** add */
	public Vec3 m_82520_(double x, double y, double z) {
		return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z);
	}

	/** subtract */
	public Vec3 m_82546_(Vec3 other) {
		return m_82520_(-other.f_82479_, -other.f_82480_, -other.f_82481_);
	}

	/** distanceTo */
	public double m_82554_(Vec3 other) {
		return Math.sqrt(m_82557_(other));
	}

	/** distanceToSqr */
	public double m_82557_(Vec3 other) {
		return m_82531_(other.f_82479_, other.f_82480_, other.f_82481_);
	}

	/** distanceToSqr */
	public double m_82531_(double x, double y, double z) {
		double dx = x - f_82479_;
		double dy = y - f_82480_;
		double dz = z - f_82481_;
		return dx * dx + dy * dy + dz * dz;
	}

	/** dot */
	public double m_82526_(Vec3 other) {
		return f_82479_ * other.f_82479_ + f_82480_ * other.f_82480_ + f_82481_ * other.f_82481_;
	}

	/** length */
	public double m_82553_() {
		return Math.sqrt(m_82556_());
	}

	/** lengthSqr */
	public double m_82556_() {
		return m_82526_(this);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Vec3 other && Double.compare(f_82479_, other.f_82479_) == 0
				&& Double.compare(f_82480_, other.f_82480_) == 0 && Double.compare(f_82481_, other.f_82481_) == 0;
	}

	@Override
	public int hashCode() {
		return (Double.hashCode(f_82479_) * 31 + Double.hashCode(f_82480_)) * 31 + Double.hashCode(f_82481_);
	}

	@Override
	public String toString() {
		return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")";
	}
}
