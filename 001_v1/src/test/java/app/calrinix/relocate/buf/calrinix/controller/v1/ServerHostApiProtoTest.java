package app.calrinix.relocate.buf.calrinix.controller.v1;

import static java.util.stream.Collectors.joining;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.calrinix.relocate.protobuf.Descriptors.FieldDescriptor;
import app.calrinix.relocate.protobuf.Descriptors.FileDescriptor;
import app.calrinix.relocate.protobuf.Descriptors.MethodDescriptor;
import app.calrinix.relocate.protobuf.Descriptors.ServiceDescriptor;
import org.junit.jupiter.api.Test;

class ServerHostApiProtoTest {

  @Test
  void describesTheMessagesAndTheServiceAcrossFiles() {
    FileDescriptor file = ServerHostApiProto.getDescriptor();
    assertEquals("calrinix/controller/v1/server_host_api.proto", file.getName());
    assertEquals("calrinix.controller.v1", file.getPackage());
    assertEquals("ServerHostStartServerRequest[group, server] ServerHostStreamServerLogsRequest[server_id] "
            + "ServerHostStreamServerLogsResponse[timestamp, content] "
            + "ServerHostServerExecuteCommandRequest[server_id, command] ServerHostServerExecuteCommandResponse[]",
        file.getMessageTypes().stream()
            .map(m -> m.getName() + m.getFields().stream().map(FieldDescriptor::getName).toList())
            .collect(joining(" ")));
    assertEquals("google.protobuf.Timestamp",
        file.getMessageTypes().get(2).findFieldByName("timestamp").getMessageType().getFullName());

    ServiceDescriptor service = file.findServiceByName("ServerHostService");
    assertEquals("StartServer StopServer ReattachServer ExecuteCommand StreamServerLogs",
        service.getMethods().stream().map(MethodDescriptor::getName).collect(joining(" ")));
    MethodDescriptor start = service.findMethodByName("StartServer");
    assertSame(file.getMessageTypes().get(0), start.getInputType());
    assertSame(ControllerTypesProto.getDescriptor().findMessageTypeByName("ServerDefinition"), start.getOutputType());
    assertTrue(service.findMethodByName("StreamServerLogs").isServerStreaming());
  }
}
