// Stand-in for the security SDK's shrunk metadata-factory interface: a metadata factory that knows
// its media type registry (its members are IResourceMetadataFactory's and RegistryProvider's).
package h.m.i;

public interface b extends com.peltara.scan.IResourceMetadataFactory, app.core.registry.RegistryProvider {
}
